/*
 * Plain value holder whose four fields are set only by the constructor; amount is kept as a
 * double.
 */
package selvotra.dv.ae.androidApp.model;

/**
 * One earning row: date, name, vehicle type and amount.
 */
public class ModelEarning {
    String date;
    String name;
    String type;
    double amount;

    public ModelEarning(String date, String name, String type, double amount) {
        this.date = date;
        this.name = name;
        this.type = type;
        this.amount = amount;
    }
}
