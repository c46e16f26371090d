/*
 * Holds one employee document record as Gson reads it from JSON or writes it back. Each field is
 * bound to the exact, case-sensitive key in its @SerializedName, and Gson sets the fields directly
 * by reflection rather than through the setters, so the accessors only serve other code. A key
 * missing from the JSON leaves its int at 0 and its String at null.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleEmployeDocuments {

    /**
     * The key is spelled "Row_Num" here, unlike "RowNum" and "Row_No" in the other models, and
     * only this exact spelling fills the field.
     */
    @Expose
    @SerializedName("Row_Num")
    int Row_Num;

    /**
     * The total count is stored on every record instead of on a surrounding object, so any single
     * decoded record can supply it.
     */
    @Expose
    @SerializedName("TotalRecords")
    int TotalRecords;


    /**
     * These ids read 0 when their keys are absent or null, so 0 cannot be told apart from a
     * missing value.
     */
    @Expose
    @SerializedName("DocumentId")
    int DocumentId;

    @Expose
    @SerializedName("DocumentTypeId")
    int DocumentTypeId;

    @Expose
    @SerializedName("EmployeeId")
    int EmployeeId;

    @Expose
    @SerializedName("DocumentName")
    String DocumentName;


    /**
     * Both dates stay as the raw JSON text; nothing here parses or checks their format, so callers
     * must parse them in whatever form the JSON uses.
     */
    @Expose
    @SerializedName("ExpiryDate")
    String ExpiryDate;

    @Expose
    @SerializedName("IssueDate")
    String IssueDate;

    @Expose
    @SerializedName("Status")
    String Status;

    @Expose
    @SerializedName("Url")
    String Url;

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


    public int getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(int documentId) {
        DocumentId = documentId;
    }

    public int getDocumentTypeId() {
        return DocumentTypeId;
    }

    public void setDocumentTypeId(int documentTypeId) {
        DocumentTypeId = documentTypeId;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
