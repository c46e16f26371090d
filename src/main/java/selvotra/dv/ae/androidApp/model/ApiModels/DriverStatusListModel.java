/*
 * Pairs an int rdsid with its text rdsnam, filled by Gson from the lower-case keys rdsid and
 * rdsnam, which differ from the RDSId and RDSNam keys of the driver request row and must match
 * exactly.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverStatusListModel implements Serializable {

    @SerializedName("rdsid")
    @Expose
    int rdsid;
    @SerializedName("rdsnam")
    @Expose
    String rdsnam;

    public int getRdsid() {
        return rdsid;
    }

    public void setRdsid(int rdsid) {
        this.rdsid = rdsid;
    }

    public String getRdsnam() {
        return rdsnam;
    }

    public void setRdsnam(String rdsnam) {
        this.rdsnam = rdsnam;
    }
}
