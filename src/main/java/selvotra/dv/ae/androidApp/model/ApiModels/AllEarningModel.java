/*
 * Holds one earnings summary that Gson reads from the JSON keys named in the SerializedName
 * annotations: two text fields and six int counters, returned unchanged through getters and
 * setters. No value is derived here, and totals are taken as sent without being checked against
 * each other.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllEarningModel implements Serializable {

    @SerializedName("driverName")
    @Expose
    String driverName;
    @SerializedName("driverCode")
    @Expose
    String driverCode;
    /**
     * Each counter is an int. A JSON value such as 12.5, or one above 2147483647, makes Gson fail
     * the whole parse rather than round or clip it, and an absent key leaves 0.
     */
    @SerializedName("totalEarnings")
    @Expose
    int totalEarnings;
    @SerializedName("totalJobs")
    @Expose
    int totalJobs;
    /**
     * Key, field and accessors share the spelling newJobEraning, and Gson matches keys exactly, so
     * the JSON must use that spelling. Changing the annotation value alone changes which input key
     * fills this field.
     */
    @SerializedName("newJobEraning")
    @Expose
    int newJobEraning;
    @SerializedName("newjobs")
    @Expose
    int newjobs;
    @SerializedName("pendingAmount")
    @Expose
    int pendingAmount;
    @SerializedName("pendingJobs")
    @Expose
    int pendingJobs;

    public int getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(int totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public int getTotalJobs() {
        return totalJobs;
    }

    public void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    public int getNewJobEraning() {
        return newJobEraning;
    }

    public void setNewJobEraning(int newJobEraning) {
        this.newJobEraning = newJobEraning;
    }

    public int getNewjobs() {
        return newjobs;
    }

    public void setNewjobs(int newjobs) {
        this.newjobs = newjobs;
    }

    public int getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(int pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public int getPendingJobs() {
        return pendingJobs;
    }

    public void setPendingJobs(int pendingJobs) {
        this.pendingJobs = pendingJobs;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }
}
