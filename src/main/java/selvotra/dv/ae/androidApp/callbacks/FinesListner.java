package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.FinesModel;

public interface FinesListner {
    /**
     * Receives a FinesModel; the parameter name does not reflect its type.
     */
    public void onfinesitemclick(FinesModel getAllClockInModel);
}
