package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.JobsHistoryModel;

public interface JobsHistoryListner {
    /**
     * Shares onclockitemclick with ClockInListner; overloads are resolved by parameter type.
     */
    public void onclockitemclick(JobsHistoryModel jobsHistoryModel);
}
