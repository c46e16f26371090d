/*
 * Two callbacks, onrequestsitemclick and onrequests_pensil_itemclick, both passing an
 * AllRequestDriverModel to the implementer.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.AllRequestDriverModel;

public interface RequestsListner {
    public void onrequestsitemclick(AllRequestDriverModel allRequestDriverModel);
    public void onrequests_pensil_itemclick(AllRequestDriverModel allRequestDriverModel);
}
