/*
 * Gson model of the login answer. The case-sensitive keys EmplyeeId, UserName, FullName and token
 * fill the fields, and the screens read the id and full name through the getters.
 */
package selvotra.dv.ae.androidApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in driver, read from the login answer.
 */
public class UserModel {

    @SerializedName("EmplyeeId")
    @Expose
    int EmplyeeId;
    @SerializedName("UserName")
    @Expose
    String UserName;
    @SerializedName("FullName")
    @Expose
    String FullName;
    @SerializedName("token")
    @Expose
    String token;

    public int getEmplyeeId() {
        return EmplyeeId;
    }

    public String getFullName() {
        return FullName;
    }
}
