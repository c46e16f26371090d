/*
 * Holder of one fuel value, set once by the constructor.
 */
package selvotra.dv.ae.androidApp.model;

/**
 * One fuel row of an earning's details.
 */
public class ModelFlues {
    double value;

    public ModelFlues(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
