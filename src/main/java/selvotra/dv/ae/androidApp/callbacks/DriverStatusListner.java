/*
 * Single callback, onstatusitemclick, that hands its implementer a DriverStatusListModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.DriverStatusListModel;

public interface DriverStatusListner {
    public void onstatusitemclick(DriverStatusListModel driverStatusListModel);
}
