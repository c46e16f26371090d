/*
 * Single callback, onclockitemclick, that hands its implementer a GetAllClockInModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.GetAllClockInModel;

public interface ClockInListner {
    public void onclockitemclick(GetAllClockInModel getAllClockInModel);
}
