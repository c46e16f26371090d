/*
 * Holds one driver request row that Gson fills from the JSON keys named in the SerializedName
 * annotations, with getters and setters returning and replacing each value unchanged. The
 * row-number key here is Row_Num, with an underscore, and Gson matches keys exactly, so a payload
 * using RowNum would leave the field at 0. The class is Serializable without a declared
 * serialVersionUID, so any field change alters the computed one and prevents older serialized
 * copies from being read.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllRequestDriverModel implements Serializable {

    @SerializedName("Row_Num")
    @Expose
    int Row_Num;
    @SerializedName("TotalRecords")
    @Expose
    int TotalRecords;
    @SerializedName("RequestDriverId")
    @Expose
    int RequestDriverId;
    /**
     * RosteringDate stays the raw JSON text. Nothing here parses or validates it, and a missing
     * key leaves null.
     */
    @SerializedName("RosteringDate")
    @Expose
    String RosteringDate;
    /**
     * RDSId and RDSNam come from separate keys and are set independently. The name is not looked
     * up from the id, so the two can disagree if only one is changed.
     */
    @SerializedName("RDSId")
    @Expose
    int RDSId;
    @SerializedName("RDSNam")
    @Expose
    String RDSNam;
    @SerializedName("EmployeeId")
    @Expose
    int EmployeeId;
    @SerializedName("EmployeeName")
    @Expose
    String EmployeeName;
    @SerializedName("PlateNo")
    @Expose
    String PlateNo;
    @SerializedName("VehicleCode")
    @Expose
    String VehicleCode;

    /**
     * RouteName and StationName are declared below their accessors. Gson binds by key, so this
     * placement does not affect parsing.
     */
    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    @SerializedName("RouteName")
    @Expose
    String RouteName;

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    @SerializedName("StationName")
    @Expose
    String StationName;

    public int getRow_Num() {
        return Row_Num;
    }

    public void setRow_Num(int row_Num) {
        Row_Num = row_Num;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    public int getRequestDriverId() {
        return RequestDriverId;
    }

    public void setRequestDriverId(int requestDriverId) {
        RequestDriverId = requestDriverId;
    }

    public String getRosteringDate() {
        return RosteringDate;
    }

    public void setRosteringDate(String rosteringDate) {
        RosteringDate = rosteringDate;
    }

    public int getRDSId() {
        return RDSId;
    }

    public void setRDSId(int rdsId) {
        RDSId = rdsId;
    }

    public String getRDSNam() {
        return RDSNam;
    }

    public void setRDSNam(String rdsNam) {
        RDSNam = rdsNam;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getPlateNo() {
        return PlateNo;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    public String getVehicleCode() {
        return VehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        VehicleCode = vehicleCode;
    }
}
