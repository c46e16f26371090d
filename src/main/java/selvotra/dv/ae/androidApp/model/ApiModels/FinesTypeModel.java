/*
 * Gson model for one fine type read from fineTypeId and fineTypeName; an absent key leaves the id
 * at 0 and the name null.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinesTypeModel {

    @SerializedName("fineTypeId")
    @Expose
    int fineTypeId;
    @SerializedName("fineTypeName")
    @Expose
    String fineTypeName;

    public int getFineTypeId() {
        return fineTypeId;
    }

    public String getFineTypeName() {
        return fineTypeName;
    }
}
