/*
 * Turns one JSON object into a plain holder through Gson. Each of the nine fields is filled from
 * the exact, case-sensitive key in its SerializedName annotation. The getters and setters read and
 * write those fields with no checks or conversion. Expose changes nothing unless the Gson instance
 * is built to skip fields that lack it. The class is Serializable with no declared
 * serialVersionUID, so adding, removing or retyping a field changes the computed one and stops
 * older serialized copies from being read back.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ALLRescueRequests implements Serializable {


    /**
     * The two ids are primitive int, so a key that is absent or null in the JSON leaves 0 here
     * rather than null, and that 0 cannot be told apart from a missing value.
     */
    @SerializedName("RescueDriverRequestId")
    @Expose
    int RescueDriverRequestId;

    @SerializedName("RescueRequestStatusId")
    @Expose
    int RescueRequestStatusId;
    @SerializedName("StationName")
    @Expose
    String StationName;
    @SerializedName("RouteType")
    @Expose
    String RouteType;
    @SerializedName("RouteJobType")
    @Expose
    String RouteJobType;
    /**
     * Times stay as the raw JSON text. Nothing here parses them, so any format check or time-zone
     * handling belongs to the caller, and a missing key leaves null.
     */
    @SerializedName("ClockInTime")
    @Expose
    String ClockInTime;
    @SerializedName("DispatchTime")
    @Expose
    String DispatchTime;
    @SerializedName("ClockOutTime")
    @Expose
    String ClockOutTime;
    @SerializedName("RouteJobStatusName")
    @Expose
    String RouteJobStatusName;


    public int getRescueDriverRequestId() {
        return RescueDriverRequestId;
    }

    public void setRescueDriverRequestId(int rescueDriverRequestId) {
        RescueDriverRequestId = rescueDriverRequestId;
    }

    public int getRescueRequestStatusId() {
        return RescueRequestStatusId;
    }

    public void setRescueRequestStatusId(int rescueRequestStatusId) {
        RescueRequestStatusId = rescueRequestStatusId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getRouteType() {
        return RouteType;
    }

    public void setRouteType(String routeType) {
        RouteType = routeType;
    }

    public String getRouteJobType() {
        return RouteJobType;
    }

    public void setRouteJobType(String routeJobType) {
        RouteJobType = routeJobType;
    }

    public String getClockInTime() {
        return ClockInTime;
    }

    public void setClockInTime(String clockInTime) {
        ClockInTime = clockInTime;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        DispatchTime = dispatchTime;
    }

    public String getClockOutTime() {
        return ClockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        ClockOutTime = clockOutTime;
    }

    public String getRouteJobStatusName() {
        return RouteJobStatusName;
    }

    public void setRouteJobStatusName(String routeJobStatusName) {
        RouteJobStatusName = routeJobStatusName;
    }
}
