/*
 * Single callback, on_Fine_type_item_click, that hands its implementer a FinesTypeModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.FinesTypeModel;

public interface FinesTypeListner {
    public void on_Fine_type_item_click(FinesTypeModel finesTypeModel);
}
