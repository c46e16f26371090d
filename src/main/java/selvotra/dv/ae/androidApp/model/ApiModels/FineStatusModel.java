/*
 * Pairs an int fineStatusId with its text fineStatusName, read by Gson from those exact keys; an
 * absent id stays 0, an absent name stays null, and the class is not Serializable.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FineStatusModel {
    @SerializedName("fineStatusId")
    @Expose
    int fineStatusId;
    @SerializedName("fineStatusName")
    @Expose
    String fineStatusName;

    public int getFineStatusId() {
        return fineStatusId;
    }

    public void setFineStatusId(int fineStatusId) {
        this.fineStatusId = fineStatusId;
    }

    public String getFineStatusName() {
        return fineStatusName;
    }

    public void setFineStatusName(String fineStatusName) {
        this.fineStatusName = fineStatusName;
    }
}
