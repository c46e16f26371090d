/*
 * Holds one job cycle id and name, decoded by Gson from the lowercase-initial keys routeJobCycleId
 * and routeJobCycleName; the setters use this. because their parameters share the field names, and
 * a missing id stays 0.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelJobsCycle implements Serializable {
    public int getRouteJobCycleId() {
        return routeJobCycleId;
    }

    public void setRouteJobCycleId(int routeJobCycleId) {
        this.routeJobCycleId = routeJobCycleId;
    }

    public String getRouteJobCycleName() {
        return routeJobCycleName;
    }

    public void setRouteJobCycleName(String routeJobCycleName) {
        this.routeJobCycleName = routeJobCycleName;
    }

    @SerializedName("routeJobCycleId")
    @Expose
    int routeJobCycleId;
    @SerializedName("routeJobCycleName")
    @Expose
    String routeJobCycleName;
}
