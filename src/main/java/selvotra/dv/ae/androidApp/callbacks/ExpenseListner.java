/*
 * Single callback, onexpenseitemclick, that hands its implementer an ExpenseModel.
 */
package selvotra.dv.ae.androidApp.callbacks;

import selvotra.dv.ae.androidApp.model.ApiModels.ExpenseModel;

public interface ExpenseListner {
    public void onexpenseitemclick(ExpenseModel expenseModel);
}
