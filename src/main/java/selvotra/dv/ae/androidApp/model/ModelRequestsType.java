/*
 * Holder for one request type label, set once by the constructor and read through getTypes.
 */
package selvotra.dv.ae.androidApp.model;

/**
 * One request type offered by the add-request spinner.
 */
public class ModelRequestsType {
    String types;

    public ModelRequestsType(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }
}
