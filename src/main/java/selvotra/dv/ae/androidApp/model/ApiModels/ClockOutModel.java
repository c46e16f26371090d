/*
 * Carries two int values, routeJobId and deliveredstops, which Gson reads from or writes to those
 * exact JSON keys; an absent key leaves 0, and the accessors copy values unchanged.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClockOutModel implements Serializable {

    @SerializedName("routeJobId")
    @Expose
    int routeJobId;
    @SerializedName("deliveredstops")
    @Expose
    int deliveredstops;

    public int getRouteJobId() {
        return routeJobId;
    }

    public void setRouteJobId(int routeJobId) {
        this.routeJobId = routeJobId;
    }

    public int getDeliveredstops() {
        return deliveredstops;
    }

    public void setDeliveredstops(int deliveredstops) {
        this.deliveredstops = deliveredstops;
    }
}
