package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ModelRoasting;

public interface Roastinglistner {
    /**
     * Takes a ModelRoasting, though the parameter is named for rescue requests.
     */
    public void onroastitemclick(ModelRoasting rescueRequestsModel);
}
