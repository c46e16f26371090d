/*
 * Represents one driver-wallet history row as Gson decodes it. The row combines the wallet and
 * employee ids, the employee's names and code, an amount, the staff member and station involved,
 * and a creation timestamp. Each field is filled from its exact @SerializedName key by reflection,
 * so the accessors play no part in parsing. Implementing Serializable lets instances go through
 * Java object serialization. No serialVersionUID is declared, so adding, removing or retyping a
 * field changes the computed id and makes copies serialized before the change unreadable.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TranstionHistoryModel implements Serializable {

    /**
     * The key is "Row_No" and must match the JSON exactly; an absent key leaves 0.
     */
    @Expose
    @SerializedName("Row_No")
    int Row_No;

    @Expose
    @SerializedName("TotalRecords")
    int TotalRecords;

    @Expose
    @SerializedName("DriverWalletId")
    int DriverWalletId;

    @Expose
    @SerializedName("EmployeeId")
    int EmployeeId;

    @Expose
    @SerializedName("FirstName")
    String FirstName;

    @Expose
    @SerializedName("LastName")
    String LastName;

    @Expose
    @SerializedName("EmployeeCode")
    String EmployeeCode;

    @Expose
    @SerializedName("EmployeeTypeId")
    int EmployeeTypeId;

    /**
     * Amount is a double, so a fractional value such as 12.5 parses as is. In
     * WalletTransactionModel the amount fields are ints, and the same JSON value there makes Gson
     * throw.
     */
    @Expose
    @SerializedName("Amount")
    double Amount;

    /**
     * The staff and station are each an id/name pair filled independently from separate keys, so a
     * name can be null while its id is set.
     */
    @Expose
    @SerializedName("StaffId")
    int StaffId;

    @Expose
    @SerializedName("StaffName")
    String StaffName;

    @Expose
    @SerializedName("StationId")
    int StationId;

    @Expose
    @SerializedName("StationName")
    String StationName;

    /**
     * The timestamp is kept as the raw JSON text, with no parsing or time-zone handling here.
     */
    @Expose
    @SerializedName("CreatedOn")
    String CreatedOn;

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

    public int getDriverWalletId() {
        return DriverWalletId;
    }

    public void setDriverWalletId(int driverWalletId) {
        DriverWalletId = driverWalletId;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public int getEmployeeTypeId() {
        return EmployeeTypeId;
    }

    public void setEmployeeTypeId(int employeeTypeId) {
        EmployeeTypeId = employeeTypeId;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getStaffId() {
        return StaffId;
    }

    public void setStaffId(int staffId) {
        StaffId = staffId;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public int getStationId() {
        return StationId;
    }

    public void setStationId(int stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }
}
