/*
 * Callback that AdapterWave calls with the ModelJobWave of a tapped row.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ModelJobWave;

public interface JobsWavelistner {
    public void onwaveitemclicked(ModelJobWave modelJobWave);
}
