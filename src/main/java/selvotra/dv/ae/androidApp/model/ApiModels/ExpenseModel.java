/*
 * Holds one expense row that Gson fills from JSON, with every field bound to the exact,
 * case-sensitive key in its SerializedName annotation. Getters and setters copy values in or out
 * unchanged. Besides the expense's own values, it carries vehicle and route job values from
 * further keys, all stored side by side and none derived from another. Field declarations are
 * split around the accessors, which does not change which key fills which field. The class is
 * Serializable without a declared serialVersionUID, so any field change alters the computed one
 * and older serialized copies no longer read back.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpenseModel implements Serializable {

    /**
     * RowNum and TotalRecords are copied per row from each JSON element. Nothing here counts or
     * checks them.
     */
    @SerializedName("RowNum")
    @Expose
    int RowNum;
    @SerializedName("TotalRecords")
    @Expose
    int TotalRecords;
    @SerializedName("ExpenseId")
    @Expose
    int ExpenseId;
    @SerializedName("ExpenseRef")
    @Expose
    String ExpenseRef;
    /**
     * ExpenseDate stays the raw JSON text. Nothing here parses it, and a missing key leaves null.
     */
    @SerializedName("ExpenseDate")
    @Expose
    String ExpenseDate;
    /**
     * Each id and name pair, such as ExpenseTypeId and ExpenseTypeName, comes from two keys and is
     * set independently, so changing one does not update the other.
     */
    @SerializedName("ExpenseTypeId")
    @Expose
    int ExpenseTypeId;
    @SerializedName("ExpenseTypeName")
    @Expose
    String ExpenseTypeName;
    /**
     * Amount is an int. A JSON value such as 12.5 makes Gson fail the whole parse rather than
     * round it, so only whole amounts are carried, and an absent key leaves 0.
     */
    @SerializedName("Amount")
    @Expose
    int Amount;
    @SerializedName("ExpenseSourceId")
    @Expose
    int ExpenseSourceId;
    @SerializedName("ExpenseSourceName")
    @Expose
    String ExpenseSourceName;
    @SerializedName("ExpenseStatusId")
    @Expose
    int ExpenseStatusId;
    @SerializedName("ExpenseStatusName")
    @Expose
    String ExpenseStatusName;
    /**
     * Comment is null when its key is absent or null.
     */
    @SerializedName("Comment")
    @Expose
    String Comment;

    public String getPlateNo() {
        return PlateNo;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    @SerializedName("PlateNo")
    @Expose
    String PlateNo;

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

    public int getExpenseId() {
        return ExpenseId;
    }

    public void setExpenseId(int expenseId) {
        ExpenseId = expenseId;
    }

    public String getExpenseRef() {
        return ExpenseRef;
    }

    public void setExpenseRef(String expenseRef) {
        ExpenseRef = expenseRef;
    }

    public String getExpenseDate() {
        return ExpenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        ExpenseDate = expenseDate;
    }

    public int getExpenseTypeId() {
        return ExpenseTypeId;
    }

    public void setExpenseTypeId(int expenseTypeId) {
        ExpenseTypeId = expenseTypeId;
    }

    public String getExpenseTypeName() {
        return ExpenseTypeName;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        ExpenseTypeName = expenseTypeName;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public int getExpenseSourceId() {
        return ExpenseSourceId;
    }

    public void setExpenseSourceId(int expenseSourceId) {
        ExpenseSourceId = expenseSourceId;
    }

    public String getExpenseSourceName() {
        return ExpenseSourceName;
    }

    public void setExpenseSourceName(String expenseSourceName) {
        ExpenseSourceName = expenseSourceName;
    }

    public int getExpenseStatusId() {
        return ExpenseStatusId;
    }

    public void setExpenseStatusId(int expenseStatusId) {
        ExpenseStatusId = expenseStatusId;
    }

    public String getExpenseStatusName() {
        return ExpenseStatusName;
    }

    public void setExpenseStatusName(String expenseStatusName) {
        ExpenseStatusName = expenseStatusName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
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

    /**
     * VehicleId and VehicleCode are declared after their accessors, and this placement does not
     * affect parsing.
     */
    @SerializedName("VehicleId")
    @Expose
    int VehicleId;
    @SerializedName("VehicleCode")
    @Expose
    String VehicleCode;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public int getRouteJobId() {
        return RouteJobId;
    }

    public void setRouteJobId(int routeJobId) {
        RouteJobId = routeJobId;
    }

    public String getJobCode() {
        return JobCode;
    }

    public void setJobCode(String jobCode) {
        JobCode = jobCode;
    }

    public int getRouteJobStatusid() {
        return RouteJobStatusid;
    }

    public void setRouteJobStatusid(int routeJobStatusid) {
        RouteJobStatusid = routeJobStatusid;
    }

    public String getRouteJobStatus() {
        return RouteJobStatus;
    }

    public void setRouteJobStatus(String routeJobStatus) {
        RouteJobStatus = routeJobStatus;
    }

    public int getRouteJobTypeid() {
        return RouteJobTypeid;
    }

    public void setRouteJobTypeid(int routeJobTypeid) {
        RouteJobTypeid = routeJobTypeid;
    }

    public String getRouteJobType() {
        return RouteJobType;
    }

    public void setRouteJobType(String routeJobType) {
        RouteJobType = routeJobType;
    }

    /**
     * EmployeeId is a String here, unlike the int EmployeeId in the employee and driver request
     * rows. A JSON number such as 42 is read as the text 42, so comparing it with those int ids
     * needs a conversion.
     */
    @SerializedName("EmployeeId")
    @Expose
    String EmployeeId;
    @SerializedName("LastName")
    @Expose
    String LastName;
    @SerializedName("RouteJobId")
    @Expose
    int RouteJobId;
    @SerializedName("JobCode")
    @Expose
    String JobCode;
    @SerializedName("RouteJobStatusid")
    @Expose
    int RouteJobStatusid;
    @SerializedName("RouteJobStatus")
    @Expose
    String RouteJobStatus;
    @SerializedName("RouteJobTypeid")
    @Expose
    int RouteJobTypeid;
    @SerializedName("RouteJobType")
    @Expose
    String RouteJobType;
}
