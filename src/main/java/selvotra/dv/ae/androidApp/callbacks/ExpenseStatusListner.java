/*
 * Single callback, on_Expense_status_item_click, that hands its implementer an ExpenseStatusModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseStatusModel;

public interface ExpenseStatusListner {
    public void on_Expense_status_item_click(ExpenseStatusModel expenseStatusModel);
}
