/*
 * Carries one clock-in entry (station, clock and meal times, status and vehicle) as decoded by
 * Gson from the JSON keys named in each @SerializedName, and gives each field a getter and setter
 * with no checks. Gson matches by key, not by where a field is declared, so placing some getters
 * before their fields changes nothing in decoding.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAllClockInModel implements Serializable {
    @SerializedName("StationName")
    @Expose
    String StationName;
    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    @SerializedName("EmployeeMealOut")
    @Expose
    String EmployeeMealOut;

    @SerializedName("EmployeeMealReturn")
    @Expose
    String EmployeeMealReturn;
    public String getEmployeeMealOut() {
        return EmployeeMealOut;
    }

    public void setEmployeeMealOut(String employeeMealOut) {
        EmployeeMealOut = employeeMealOut;
    }

    public String getEmployeeMealReturn() {
        return EmployeeMealReturn;
    }

    public void setEmployeeMealReturn(String employeeMealReturn) {
        EmployeeMealReturn = employeeMealReturn;
    }
    /**
     * The key here is Row_Num with an underscore, unlike RowNum in the other models of this
     * package. A response using RowNum would leave this field at 0.
     */
    @SerializedName("Row_Num")
    @Expose
    int Row_Num;

    public int getRow_Num() {
        return Row_Num;
    }

    public void setRow_Num(int rowNum) {
        Row_Num = rowNum;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    @SerializedName("TotalRecords")
    @Expose
    int TotalRecords;
    /**
     * DCPId is an int, so a missing or null key reads as 0, which cannot be told apart from a real
     * id of 0.
     */
    @SerializedName("DCPId")
    @Expose
    int DCPId;

    public int getDCPId() {
        return DCPId;
    }

    public void setDCPId(int dcpId) {
        DCPId = dcpId;
    }

    /**
     * ClockDate and the clock and meal times are raw strings with no parsing. A key the server
     * omits or sends as null leaves the field null.
     */
    @SerializedName("ClockDate")
    @Expose
    String ClockDate;

    public String getClockDate() {
        return ClockDate;
    }

    public void setClockDate(String clockDate) {
        ClockDate = clockDate;
    }

    public String getClockInTime() {
        return ClockInTime;
    }

    public void setClockInTime(String clockInTime) {
        ClockInTime = clockInTime;
    }

    public String getClockOutTime() {
        return ClockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        ClockOutTime = clockOutTime;
    }

    @SerializedName("ClockInTime")
    @Expose
    String ClockInTime;
    @SerializedName("ClockOutTime")
    @Expose
    String ClockOutTime;
    @SerializedName("EmployeeName")
    @Expose
    String EmployeeName;

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public int getDCIStatusId() {
        return DCIStatusId;
    }

    public void setDCIStatusId(int dciStatusId) {
        DCIStatusId = dciStatusId;
    }

    /**
     * DCIStatusId and DCIStatusName are set independently, and no code checks that the name
     * matches the id.
     */
    @SerializedName("DCIStatusId")
    @Expose
    int DCIStatusId;

    /**
     * EmployeeId is a String here, while FinesModel uses an int. Gson's string reading also
     * accepts a bare JSON number, so both 42 and "42" decode as the text 42.
     */
    @SerializedName("EmployeeId")
    @Expose
    String EmployeeId;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getDCIStatusName() {
        return DCIStatusName;
    }

    public void setDCIStatusName(String dciStatusName) {
        DCIStatusName = dciStatusName;
    }

    @SerializedName("DCIStatusName")
    @Expose
    String DCIStatusName;

    public String getVehicleCode() {
        return VehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        VehicleCode = vehicleCode;
    }

    public String getPlateNo() {
        return PlateNo;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    @SerializedName("VehicleCode")
    @Expose
    String VehicleCode;
    @SerializedName("PlateNo")
    @Expose
    String PlateNo;
}
