/*
 * Single callback, onclockRequestListitemclick, that hands its implementer an ALLRescueRequests.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ALLRescueRequests;

public interface ResueListListner {
    public void onclockRequestListitemclick(ALLRescueRequests rescueRequestsModel);
}
