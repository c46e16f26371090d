/*
 * Represents one driver-wallet transaction as Gson decodes it. It holds the transaction and wallet
 * ids, and the employee's id, names and code. It also holds three amounts (previous, transaction
 * and balance), who created and last updated the entry and when, and a comment. Fields are filled
 * from their exact @SerializedName keys by reflection, so the setters are not involved in parsing.
 * The class is Serializable without a declared serialVersionUID, so changing its fields changes
 * the computed id and stops older serialized copies from being read.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletTransactionModel implements Serializable {



    @Expose
    @SerializedName("Row_No")
    int Row_No;

    @Expose
    @SerializedName("TotalRecords")
    int TotalRecords;

    /**
     * DriverWalletTransactionId and DriverWalletId are separate ids, and both read 0 when their
     * keys are absent.
     */
    @Expose
    @SerializedName("DriverWalletTransactionId")
    int DriverWalletTransactionId;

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

    /**
     * The three amounts are ints, stored exactly as given; nothing here recomputes BalanceAmount
     * from the other two or checks them against each other. A fractional JSON value such as 10.5
     * makes Gson throw a JsonSyntaxException for the whole object.
     */
    @Expose
    @SerializedName("PreviousAmount")
    int PreviousAmount;

    @Expose
    @SerializedName("TransactionAmount")
    int TransactionAmount;

    @Expose
    @SerializedName("BalanceAmount")
    int BalanceAmount;


    /**
     * CreatedBy and UpdatedBy are Strings, not numeric ids like EmployeeId, so they hold whatever
     * text the JSON sends.
     */
    @Expose
    @SerializedName("CreatedBy")
    String CreatedBy;

    /**
     * The timestamps stay as raw text. UpdatedOn and UpdatedBy are null when the JSON leaves them
     * out, so callers must handle null before formatting them.
     */
    @Expose
    @SerializedName("CreatedOn")
    String CreatedOn;

    @Expose
    @SerializedName("UpdatedOn")
    String UpdatedOn;

    @Expose
    @SerializedName("UpdatedBy")
    String UpdatedBy;

    /**
     * The key is the singular "Comment", unlike "Comments" in VehicialModel; using the other
     * spelling would leave this null.
     */
    @Expose
    @SerializedName("Comment")
    String Comment;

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

    public int getDriverWalletTransactionId() {
        return DriverWalletTransactionId;
    }

    public void setDriverWalletTransactionId(int driverWalletTransactionId) {
        DriverWalletTransactionId = driverWalletTransactionId;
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

    public int getPreviousAmount() {
        return PreviousAmount;
    }

    public void setPreviousAmount(int previousAmount) {
        PreviousAmount = previousAmount;
    }

    public int getTransactionAmount() {
        return TransactionAmount;
    }

    public void setTransactionAmount(int transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public int getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(int balanceAmount) {
        BalanceAmount = balanceAmount;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        UpdatedOn = updatedOn;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
