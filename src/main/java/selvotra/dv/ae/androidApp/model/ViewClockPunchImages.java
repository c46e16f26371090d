/*
 * Gson fills DriverClockPunchFileUrl from the JSON key of the same name, and the getter returns
 * that link unchanged, or null when the key was absent.
 */
package selvotra.dv.ae.androidApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One photo of a clock punch, as GetDriverClockPunchById lists it.
 */
public class ViewClockPunchImages {

    @SerializedName("DriverClockPunchFileUrl")
    @Expose
    String DriverClockPunchFileUrl;

    public String getDriverClockPunchFileUrl() {
        return DriverClockPunchFileUrl;
    }
}
