/*
 * Gson model for one expense type filled from expenseTypeId and expenseTypeName; ExpenseActivity's
 * type picker sends the id as its filter.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseTypeModel {

    @SerializedName("expenseTypeId")
    @Expose
    int expenseTypeId;
    @SerializedName("expenseTypeName")
    @Expose
    String expenseTypeName;

    public int getExpenseTypeId() {
        return expenseTypeId;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }
}
