/*
 * Single callback, on_Expense_source_item_click, that hands its implementer an ExpenseSourceModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseSourceModel;

public interface ExpenseSourceListner {
    public void on_Expense_source_item_click(ExpenseSourceModel expenseSourceModel);
}
