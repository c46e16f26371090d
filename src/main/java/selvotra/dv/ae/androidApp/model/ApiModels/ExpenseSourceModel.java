/*
 * Holds an expense source id, name and type id, filled by Gson from the exact keys
 * expenseSourceId, expenseSourceName and expenseSourceTypeId, with accessors that copy values
 * unchanged. It does not implement Serializable, so unlike the expense row it cannot be written
 * with Java serialization. Ids default to 0 when absent.
 */
package selvotra.dv.ae.androidApp.model.ApiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseSourceModel {

    @SerializedName("expenseSourceId")
    @Expose
    int expenseSourceId;
    @SerializedName("expenseSourceName")
    @Expose
    String expenseSourceName;
    @SerializedName("expenseSourceTypeId")
    @Expose
    int expenseSourceTypeId;

    public int getExpenseSourceId() {
        return expenseSourceId;
    }

    public void setExpenseSourceId(int expenseSourceId) {
        this.expenseSourceId = expenseSourceId;
    }

    public String getExpenseSourceName() {
        return expenseSourceName;
    }

    public void setExpenseSourceName(String expenseSourceName) {
        this.expenseSourceName = expenseSourceName;
    }

    public int getExpenseSourceTypeId() {
        return expenseSourceTypeId;
    }

    public void setExpenseSourceTypeId(int expenseSourceTypeId) {
        this.expenseSourceTypeId = expenseSourceTypeId;
    }
}
