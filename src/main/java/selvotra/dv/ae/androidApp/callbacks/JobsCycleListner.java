/*
 * Single callback, onjobsCycle, that hands its implementer a ModelJobsCycle.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobsCycle;

public interface JobsCycleListner {
    public void onjobsCycle(ModelJobsCycle modelJobsCycle);
}
