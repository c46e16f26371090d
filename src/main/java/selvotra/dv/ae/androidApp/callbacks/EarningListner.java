package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.AllEarningModel;

public interface EarningListner {
    /**
     * A class that also implements ClockInListner gets two overloads, told apart by argument type.
     */
    public void onclockitemclick(AllEarningModel allEarningModel);
}
