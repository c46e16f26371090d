/*
 * Gson maps the answer's data array into the list, which stays null when the key is absent.
 * MainActivity reads only its first row and treats an empty list as a missing employee.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The employee record inside EmployeeModel's apiResponseModel: its rows under "data".
 */
public class SingleEmployesData implements Serializable {

    @SerializedName("data")
    @Expose
    ArrayList<SingleEmployeeDataDetails> singleEmployeeDataDetails;

    public ArrayList<SingleEmployeeDataDetails> getSingleEmployeeDataDetails() {
        return singleEmployeeDataDetails;
    }
}
