/*
 * Single callback, onlocationLoadOutClick, that hands its implementer a ModelLoad_out_Location.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ModelLoad_out_Location;

public interface JobslocationLoadoutListner {
    public void onlocationLoadOutClick(ModelLoad_out_Location modelLoad_out_location);
}
