/*
 * Holds one pad id and name, decoded by Gson from the keys routeJobPadId and routeJobPadName; each
 * setter needs this. since its parameter shadows the field, and an absent name stays null.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelLoad_out_Location implements Serializable {
    public int getRouteJobPadId() {
        return routeJobPadId;
    }

    public void setRouteJobPadId(int routeJobPadId) {
        this.routeJobPadId = routeJobPadId;
    }

    public String getRouteJobPadName() {
        return routeJobPadName;
    }

    public void setRouteJobPadName(String routeJobPadName) {
        this.routeJobPadName = routeJobPadName;
    }

    @SerializedName("routeJobPadId")
    @Expose
    int routeJobPadId;
    @SerializedName("routeJobPadName")
    @Expose
    String routeJobPadName;
}
