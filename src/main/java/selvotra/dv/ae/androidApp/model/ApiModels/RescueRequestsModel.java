/*
 * Holds one rescue request status as an id and a name, decoded by Gson from case-sensitive keys;
 * the name key is spelled rescueRequeststatusName with a lowercase s, so a response using
 * rescueRequestStatusName would leave it null.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RescueRequestsModel implements Serializable {
    public int getRescueRequestStatusId() {
        return rescueRequestStatusId;
    }

    public void setRescueRequestStatusId(int rescueRequestStatusId) {
        this.rescueRequestStatusId = rescueRequestStatusId;
    }

    public String getRescueRequeststatusName() {
        return rescueRequeststatusName;
    }

    public void setRescueRequeststatusName(String rescueRequeststatusName) {
        this.rescueRequeststatusName = rescueRequeststatusName;
    }

    @SerializedName("rescueRequestStatusId")
    @Expose
    int rescueRequestStatusId;
    @SerializedName("rescueRequeststatusName")
    @Expose
    String rescueRequeststatusName;
}
