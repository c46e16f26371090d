/*
 * Wraps a document list and one nested employee record that Gson fills from the keys documents and
 * apiResponseModel. An absent key leaves either one null rather than empty, so callers check
 * before use.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmployeeModel implements Serializable {

    @SerializedName("documents")
    @Expose
    ArrayList<SingleEmployeDocuments> documents;
    /**
     * Gson reads this field from apiResponseModel; the field name plays no part in matching.
     */
    @SerializedName("apiResponseModel")
    @Expose
    SingleEmployesData singleEmployesData;

    public SingleEmployesData getSingleEmployesData() {
        return singleEmployesData;
    }

    public void setSingleEmployesData(SingleEmployesData singleEmployesData) {
        this.singleEmployesData = singleEmployesData;
    }

    public ArrayList<SingleEmployeDocuments> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<SingleEmployeDocuments> documents) {
        this.documents = documents;
    }
}
