/*
 * Single callback, on_Expense_type_item_click, that hands its implementer an ExpenseTypeModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseTypeModel;

public interface ExpenseTypeListner {
    public void on_Expense_type_item_click(ExpenseTypeModel expenseTypeModel);
}
