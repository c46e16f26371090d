/*
 * Single callback, onjobhistoryitemclick, that hands its implementer a JobsHistoryModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.JobsHistoryModel;

public interface JobsHistoryListner {
    public void onjobhistoryitemclick(JobsHistoryModel jobsHistoryModel);
}
