package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ModelFines;

public interface FinesListner {
    /**
     * Receives a ModelFines; the parameter name does not reflect its type.
     */
    public void onfinesitemclick(ModelFines getAllClockInModel);
}
