/*
 * Single callback, onearningitemclick, that hands its implementer an AllEarningModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.AllEarningModel;

public interface EarningListner {
    public void onearningitemclick(AllEarningModel allEarningModel);
}
