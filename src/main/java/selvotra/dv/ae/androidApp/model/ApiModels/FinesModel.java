/*
 * Holds one fine record decoded by Gson from a JSON object whose keys match each @SerializedName,
 * and exposes every field through a plain getter and setter pair. No method computes, validates or
 * cross-checks anything. Values such as the amounts and payable flags therefore stay exactly as
 * the server sent them, or as a setter last wrote them. Being Serializable, an instance can be
 * passed whole through Java serialization.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson builds instances through the implicit no-argument constructor, so any key absent from the
 * JSON leaves its field at the Java default: null for strings, 0 for ints and false for booleans.
 * The fields are package-private, so code in this package can read or write them without going
 * through the accessors.
 */
public class FinesModel implements Serializable {
    @SerializedName("Comment")
    @Expose
    String Comment;
    @SerializedName("Url")
    @Expose
    String Url;
    /**
     * AmountPayable is stored as sent. Nothing in the class derives it from Amount, Discount and
     * AmountPaid, so changing one of those through a setter leaves it unchanged.
     */
    @SerializedName("AmountPayable")
    @Expose
    int AmountPayable;
    @SerializedName("FineStatusName")
    @Expose
    String FineStatusName;
    /**
     * RowNum and TotalRecords arrive on each record and are kept per instance. Nothing checks that
     * RowNum stays within TotalRecords.
     */
    @SerializedName("RowNum")
    @Expose
    int RowNum;
    @SerializedName("VendorId")
    @Expose
    int VendorId;
    @SerializedName("PayrollId")
    @Expose
    int PayrollId;
    @SerializedName("VendorBillId")
    @Expose
    int VendorBillId;
    /**
     * DriverPayable, VendorPayable and Chargeable are separate booleans. Nothing keeps them
     * exclusive, so a record can have both payable flags true or both false, and a missing key
     * reads as false.
     */
    @SerializedName("DriverPayable")
    @Expose
    boolean DriverPayable;
    @SerializedName("VendorPayable")
    @Expose
    boolean VendorPayable;
    @SerializedName("TotalRecords")
    @Expose
    int TotalRecords;
    @SerializedName("FineId")
    @Expose
    int FineId;
    @SerializedName("FineRef")
    @Expose
    String FineRef;
    /**
     * FineDate is kept as the raw JSON string with no date parsing, so any format the server sends
     * passes through unchanged.
     */
    @SerializedName("FineDate")
    @Expose
    String FineDate;
    @SerializedName("FineTypeId")
    @Expose
    int FineTypeId;
    @SerializedName("FineTypeName")
    @Expose
    String FineTypeName;
    @SerializedName("Chargeable")
    @Expose
    boolean Chargeable;
    /**
     * Amount and the other money fields are Java ints. A JSON number with a fraction, such as
     * 12.5, cannot be read as an int and makes Gson fail the whole parse, while a JSON null keeps
     * 0.
     */
    @SerializedName("Amount")
    @Expose
    int Amount;
    @SerializedName("Discount")
    @Expose
    int Discount;
    @SerializedName("AmountPaid")
    @Expose
    int AmountPaid;
    @SerializedName("EmployeeId")
    @Expose
    int EmployeeId;
    @SerializedName("FirstName")
    @Expose
    String FirstName;
    @SerializedName("LastName")
    @Expose
    String LastName;
    @SerializedName("VehicleId")
    @Expose
    int VehicleId;
    @SerializedName("VehicleCode")
    @Expose
    String VehicleCode;
    @SerializedName("PlateNo")
    @Expose
    String PlateNo;

    public int getVendorId() {
        return VendorId;
    }

    public void setVendorId(int vendorId) {
        VendorId = vendorId;
    }

    public int getPayrollId() {
        return PayrollId;
    }

    public void setPayrollId(int payrollId) {
        PayrollId = payrollId;
    }

    public int getVendorBillId() {
        return VendorBillId;
    }

    public void setVendorBillId(int vendorBillId) {
        VendorBillId = vendorBillId;
    }

    public boolean isDriverPayable() {
        return DriverPayable;
    }

    public void setDriverPayable(boolean driverPayable) {
        DriverPayable = driverPayable;
    }

    public boolean isVendorPayable() {
        return VendorPayable;
    }

    public void setVendorPayable(boolean vendorPayable) {
        VendorPayable = vendorPayable;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getAmountPayable() {
        return AmountPayable;
    }

    public void setAmountPayable(int amountPayable) {
        AmountPayable = amountPayable;
    }

    public String getFineStatusName() {
        return FineStatusName;
    }

    public void setFineStatusName(String fineStatusName) {
        FineStatusName = fineStatusName;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int rowNum) {
        RowNum = rowNum;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }

    public int getFineId() {
        return FineId;
    }

    public void setFineId(int fineId) {
        FineId = fineId;
    }

    public String getFineRef() {
        return FineRef;
    }

    public void setFineRef(String fineRef) {
        FineRef = fineRef;
    }

    public String getFineDate() {
        return FineDate;
    }

    public void setFineDate(String fineDate) {
        FineDate = fineDate;
    }

    public int getFineTypeId() {
        return FineTypeId;
    }

    public void setFineTypeId(int fineTypeId) {
        FineTypeId = fineTypeId;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public boolean isChargeable() {
        return Chargeable;
    }

    public void setChargeable(boolean chargeable) {
        Chargeable = chargeable;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public int getAmountPaid() {
        return AmountPaid;
    }

    public void setAmountPaid(int amountPaid) {
        AmountPaid = amountPaid;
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

    public int getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(int vehicleId) {
        VehicleId = vehicleId;
    }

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
}
