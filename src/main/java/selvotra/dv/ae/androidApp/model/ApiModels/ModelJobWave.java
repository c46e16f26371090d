/*
 * Holds one job wave as an id and a name, read by Gson from the camelCase keys routeJobWaveId and
 * routeJobWaveName rather than the PascalCase keys the other models here use; a missing id reads
 * as 0.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelJobWave implements Serializable {

    public int getRouteJobWaveId() {
        return routeJobWaveId;
    }

    public void setRouteJobWaveId(int routeJobWaveId) {
        this.routeJobWaveId = routeJobWaveId;
    }

    public String getRouteJobWaveName() {
        return routeJobWaveName;
    }

    public void setRouteJobWaveName(String routeJobWaveName) {
        this.routeJobWaveName = routeJobWaveName;
    }

    @SerializedName("routeJobWaveId")
    @Expose
    int routeJobWaveId;
    @SerializedName("routeJobWaveName")
    @Expose
    String routeJobWaveName;
}
