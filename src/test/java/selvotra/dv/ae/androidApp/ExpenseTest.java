/*
 * Robolectric tests of the expense list. Each test builds ExpenseActivity directly with an intent
 * from a logged-in main activity and waits until the list has an adapter. It then drives the
 * filter dialog: a from-date field, pickers for source, type and status opened from their fields,
 * and a submit button. A submit gives the list a new adapter, so submit compares adapter
 * references to know the refetched rows are in. The last test removes the network so that the
 * pickers open before their choices exist.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import selvotra.dv.ae.androidApp.activities.ExpenseActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;

/** The driver's expenses of the last 30 days, filtered by date, source, type and status. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTest extends AppTestSupport {

    @Test
    public void listsTheLastMonthsExpensesAndFiltersByDateSourceAndStatus() {
        ExpenseActivity expenses = openExpenses();
        RecyclerView list = expenses.findViewById(R.id.expenserecycler);
        // Five expenses fall in the last 30 days. The first row is the driver's pending fuel
        // expense of 120.
        assertEquals(5, list.getAdapter().getItemCount());
        View fuel = row(list, 0);
        assertEquals("Fuel", text(fuel, R.id.typeE));
        assertEquals("Driver", text(fuel, R.id.sourceE));
        assertEquals("Pending", text(fuel, R.id.statusE));
        assertEquals("120", text(fuel, R.id.amountE));

        Dialog filter = openFilter(expenses);
        filter.findViewById(R.id.edtFromgetexpense).performClick();
        // A from date ten days back, combined with source Company and status Approved, leaves a
        // single expense.
        pickDate(expenses, LocalDate.now().minusDays(10));
        pick(filter, R.id.edt_expense_source, "Company");
        pick(filter, R.id.edt_expense_status, "Approved");
        assertEquals("Company", ((EditText) filter.findViewById(R.id.edt_expense_source)).getText().toString());
        submit(expenses, filter);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("EX-8002", text(row(list, 0), R.id.referenceE));
    }

    @Test
    public void anExpenseTypeNarrowsTheListAndClearRestoresIt() {
        ExpenseActivity expenses = openExpenses();
        RecyclerView list = expenses.findViewById(R.id.expenserecycler);
        Dialog filter = openFilter(expenses);
        // The returned picker is kept so that its clear button can be tapped after the type field
        // is tapped again.
        Dialog types = pick(filter, R.id.edt_expense_type, "Toll");
        submit(expenses, filter);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("EX-8003", text(row(list, 0), R.id.referenceE));

        // The returned dialog is ignored, and the rest of the test keeps using the fields of the
        // first filter dialog.
        openFilter(expenses);
        filter.findViewById(R.id.edt_expense_type).performClick();
        types.findViewById(R.id.clearbutton_expense_choice).performClick();
        // Clear writes the dashed placeholder into the field, and submitting with it brings back
        // all five expenses.
        assertEquals("----------------", ((EditText) filter.findViewById(R.id.edt_expense_type)).getText().toString());
        submit(expenses, filter);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void theClearButtonsWorkBeforeTheirListsLoaded() {
        MainActivity main = loginToMain();
        // With no active network, the lists behind the pickers never load, so each clear button is
        // tapped on an empty picker and must still reset its field.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ExpenseActivity expenses = Robolectric.buildActivity(ExpenseActivity.class, new Intent(main, ExpenseActivity.class)).setup().get();
        Dialog filter = openFilter(expenses);
        for (int field : new int[]{R.id.edt_expense_source, R.id.edt_expense_type, R.id.edt_expense_status}) {
            filter.findViewById(field).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.clearbutton_expense_choice).performClick();
            // The text is read through the decor view because the text helper used here takes a
            // View rather than a Dialog.
            assertEquals("----------------", text(filter.getWindow().getDecorView(), field));
        }
    }

    private static ExpenseActivity openExpenses() {
        MainActivity main = loginToMain();
        ExpenseActivity expenses = Robolectric.buildActivity(ExpenseActivity.class, new Intent(main, ExpenseActivity.class)).setup().get();
        RecyclerView list = expenses.findViewById(R.id.expenserecycler);
        waitFor("the expenses", () -> list.getAdapter() != null);
        return expenses;
    }

    private static Dialog openFilter(ExpenseActivity expenses) {
        expenses.findViewById(R.id.rlfilterE).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the picker of the filter field, taps the choice and submits it; returns the picker. */
    private static Dialog pick(Dialog filter, int field, String choice) {
        filter.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // choose is given the picker's choice list and the label of the row to tap.
        choose(picker.findViewById(R.id.rl_expense_choice), choice);
        picker.findViewById(R.id.submitbutton_expense_choice).performClick();
        return picker;
    }

    /** Submits the filter and waits for the refetched list. */
    private static void submit(ExpenseActivity expenses, Dialog filter) {
        RecyclerView list = expenses.findViewById(R.id.expenserecycler);
        RecyclerView.Adapter<?> before = list.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        // A refetch replaces the adapter, so a changed reference means the filtered rows have
        // arrived; while the reference is unchanged the wait goes on.
        waitFor("the filtered expenses", () -> list.getAdapter() != before);
    }
}
