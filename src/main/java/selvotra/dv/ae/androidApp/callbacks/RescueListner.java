/*
 * Single callback, onstatusitemclick, that hands its implementer a RescueRequestsModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.RescueRequestsModel;

public interface RescueListner {
    public void onstatusitemclick(RescueRequestsModel rescueRequestsModel);
}
