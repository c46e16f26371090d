/*
 * Pairs an int expenseStatusId with its text expenseStatusName, filled by Gson from those exact
 * camel-case keys, which differ from the ExpenseStatusId key on the expense row; the class is not
 * Serializable.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseStatusModel {

    @SerializedName("expenseStatusId")
    @Expose
    int expenseStatusId;
    @SerializedName("expenseStatusName")
    @Expose
    String expenseStatusName;

    public int getExpenseStatusId() {
        return expenseStatusId;
    }

    public void setExpenseStatusId(int expenseStatusId) {
        this.expenseStatusId = expenseStatusId;
    }

    public String getExpenseStatusName() {
        return expenseStatusName;
    }

    public void setExpenseStatusName(String expenseStatusName) {
        this.expenseStatusName = expenseStatusName;
    }
}
