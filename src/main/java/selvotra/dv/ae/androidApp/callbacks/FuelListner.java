package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ModelFlues;

public interface FuelListner {
    /**
     * Receives a ModelFlues; the parameter name does not reflect its type.
     */
    public void onfuelitemclick(ModelFlues getAllClockInModel);
}
