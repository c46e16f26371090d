/*
 * Describes one vehicle hand-over record as Gson decodes it. The record names the employee the
 * vehicle goes from and the one it goes to, each as an id and a name. It also holds the hand-over
 * time, comments, a fuel reading, the vehicle's identifiers, the station, and the hand-over type
 * and status. Gson fills each field from the exact key in its @SerializedName by reflection,
 * without calling the setters. Serializable is implemented with no serialVersionUID, so any change
 * to the field list alters the computed id and breaks reading instances serialized before it.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicialModel implements Serializable {



    @Expose
    @SerializedName("Row_No")
    int Row_No;

    @Expose
    @SerializedName("TotalRecords")
    int TotalRecords;

    @Expose
    @SerializedName("VehicleHandOverId")
    int VehicleHandOverId;

    /**
     * The From and To employees are separate id/name pairs; nothing ties a name to its id, so a
     * response may carry one without the other, and a missing name reads as null.
     */
    @Expose
    @SerializedName("FromEmployeeId")
    int FromEmployeeId;

    @Expose
    @SerializedName("FromEmployeeName")
    String FromEmployeeName;

    @Expose
    @SerializedName("ToEmployeeId")
    int ToEmployeeId;

    @Expose
    @SerializedName("ToEmployeeName")
    String ToEmployeeName;

    /**
     * The key is "HandOverdateTime" with a lower-case d. Gson matching is case-sensitive, so a
     * JSON key spelled "HandOverDateTime" would leave this null.
     */
    @Expose
    @SerializedName("HandOverdateTime")
    String HandOverdateTime;

    @Expose
    @SerializedName("Comments")
    String Comments;

    @Expose
    @SerializedName("CreatedOn")
    String CreatedOn;

    /**
     * Fuel is an int. A fractional JSON value such as 42.5 makes Gson's parse fail instead of
     * rounding, and an absent key gives 0.
     */
    @Expose
    @SerializedName("Fuel")
    int Fuel;

    @Expose
    @SerializedName("VehicleId")
    int VehicleId;

    /**
     * VehicleNo, VehicleCode and VehicleName are three separate strings beside the numeric
     * VehicleId; each is null when its own key is absent.
     */
    @Expose
    @SerializedName("VehicleNo")
    String VehicleNo;

    @Expose
    @SerializedName("VehicleCode")
    String VehicleCode;

    @Expose
    @SerializedName("VehicleName")
    String VehicleName;

    @Expose
    @SerializedName("StationId")
    int StationId;

    @Expose
    @SerializedName("StationCode")
    String StationCode;

    @Expose
    @SerializedName("StationName")
    String StationName;

    /**
     * The id uses the key "HandOverTypeId" while the name below uses "HandoverTypeName"; each must
     * match the JSON's own spelling, or that field stays at 0 or null.
     */
    @Expose
    @SerializedName("HandOverTypeId")
    int HandOverTypeId;

    @Expose
    @SerializedName("HandoverTypeName")
    String HandoverTypeName;

    /**
     * Only a status name is carried, with no numeric status id alongside it.
     */
    @Expose
    @SerializedName("StatusName")
    String StatusName;


    public int getRow_No() {
        return Row_No;
    }

    public void setRow_No(int row_No) {
        Row_No = row_No;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    public int getVehicleHandOverId() {
        return VehicleHandOverId;
    }

    public void setVehicleHandOverId(int vehicleHandOverId) {
        VehicleHandOverId = vehicleHandOverId;
    }

    public int getFromEmployeeId() {
        return FromEmployeeId;
    }

    public void setFromEmployeeId(int fromEmployeeId) {
        FromEmployeeId = fromEmployeeId;
    }

    public String getFromEmployeeName() {
        return FromEmployeeName;
    }

    public void setFromEmployeeName(String fromEmployeeName) {
        FromEmployeeName = fromEmployeeName;
    }

    public int getToEmployeeId() {
        return ToEmployeeId;
    }

    public void setToEmployeeId(int toEmployeeId) {
        ToEmployeeId = toEmployeeId;
    }

    public String getToEmployeeName() {
        return ToEmployeeName;
    }

    public void setToEmployeeName(String toEmployeeName) {
        ToEmployeeName = toEmployeeName;
    }

    public String getHandOverdateTime() {
        return HandOverdateTime;
    }

    public void setHandOverdateTime(String handOverdateTime) {
        HandOverdateTime = handOverdateTime;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public int getFuel() {
        return Fuel;
    }

    public void setFuel(int fuel) {
        Fuel = fuel;
    }

    public int getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(int vehicleId) {
        VehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getVehicleCode() {
        return VehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        VehicleCode = vehicleCode;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public int getStationId() {
        return StationId;
    }

    public void setStationId(int stationId) {
        StationId = stationId;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String stationCode) {
        StationCode = stationCode;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public int getHandOverTypeId() {
        return HandOverTypeId;
    }

    public void setHandOverTypeId(int handOverTypeId) {
        HandOverTypeId = handOverTypeId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getHandoverTypeName() {
        return HandoverTypeName;
    }

    public void setHandoverTypeName(String handoverTypeName) {
        HandoverTypeName = handoverTypeName;
    }
}
