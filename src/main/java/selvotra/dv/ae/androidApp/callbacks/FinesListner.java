/*
 * Single-method callback interface whose implementer handles onfinesitemclick.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.FinesModel;

public interface FinesListner {
    /**
     * Receives a FinesModel.
     */
    public void onfinesitemclick(FinesModel finesModel);
}
