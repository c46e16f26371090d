/*
 * Robolectric tests of the fines list, set up like the expense tests. FineActivity is started with
 * an intent from a logged-in main activity, and the test waits for the list's adapter. A filter
 * dialog with a from-date field and one fine-type picker narrows the list. submit detects the
 * refetch by the list receiving a new adapter. The first fine shows a dash in its vendor column
 * instead of a paid mark.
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

import selvotra.dv.ae.androidApp.activities.FineActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;

/** The driver's fines of the last 30 days, filtered by date and fine type. */
@RunWith(RobolectricTestRunner.class)
public class FineTest extends AppTestSupport {

    @Test
    public void listsTheLastMonthsFinesWithPaidMarksAndFiltersByDate() {
        FineActivity fines = openFines();
        RecyclerView list = fines.findViewById(R.id.finesrecycler);
        // Four fines fall in the last 30 days. The first is an unpaid speeding fine of 500.
        assertEquals(4, list.getAdapter().getItemCount());
        View speeding = row(list, 0);
        assertEquals("Speeding", text(speeding, R.id.typeF));
        assertEquals("500", text(speeding, R.id.payableF));
        assertEquals("Unpaid", text(speeding, R.id.driverpaidF));
        assertEquals("-----", text(speeding, R.id.venderpaidF));
        assertEquals("Paid", text(row(list, 1), R.id.driverpaidF));
        // The second fine is marked paid by the driver and the third by the vendor.
        assertEquals("Paid", text(row(list, 2), R.id.venderpaidF));

        Dialog filter = openFilter(fines);
        filter.findViewById(R.id.edtFromgetexpense).performClick();
        // A from date twelve days back leaves two fines, the second of them a parking fine.
        pickDate(fines, LocalDate.now().minusDays(12));
        submit(fines, filter);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Parking", text(row(list, 1), R.id.typeF));
    }

    @Test
    public void aFineTypeNarrowsTheListAndClearRestoresIt() {
        FineActivity fines = openFines();
        RecyclerView list = fines.findViewById(R.id.finesrecycler);
        Dialog filter = openFilter(fines);
        // The fine-type picker hangs off a field whose id says status; its choices are fine types
        // such as Parking.
        EditText type = filter.findViewById(R.id.edt_fines_status);
        type.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        choose(types.findViewById(R.id.rl_Fines_status), "Parking");
        types.findViewById(R.id.submitbutton_Fines_status).performClick();
        // Submitting the picker copies the choice into the field before the filter itself is
        // submitted.
        assertEquals("Parking", type.getText().toString());
        submit(fines, filter);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("FN-7002", text(row(list, 0), R.id.referenceF));

        openFilter(fines);
        type.performClick();
        // The picker dialog from the first pick is tapped again here rather than a newly recorded
        // one.
        types.findViewById(R.id.clearbutton_Fines_status).performClick();
        assertEquals("----------------", type.getText().toString());
        submit(fines, filter);
        // After clearing and submitting, the list is back to the full four fines.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void clearWorksBeforeTheTypesLoaded() {
        MainActivity main = loginToMain();
        // Removing the network keeps the types from loading, so clear is tried on an empty picker.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FineActivity fines = Robolectric.buildActivity(FineActivity.class, new Intent(main, FineActivity.class)).setup().get();
        EditText type = openFilter(fines).findViewById(R.id.edt_fines_status);
        type.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clearbutton_Fines_status).performClick();
        assertEquals("----------------", type.getText().toString());
    }

    private static FineActivity openFines() {
        MainActivity main = loginToMain();
        FineActivity fines = Robolectric.buildActivity(FineActivity.class, new Intent(main, FineActivity.class)).setup().get();
        RecyclerView list = fines.findViewById(R.id.finesrecycler);
        waitFor("the fines", () -> list.getAdapter() != null);
        return fines;
    }

    private static Dialog openFilter(FineActivity fines) {
        fines.findViewById(R.id.rlfilterF).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Submits the filter and waits for the refetched list. */
    private static void submit(FineActivity fines, Dialog filter) {
        RecyclerView list = fines.findViewById(R.id.finesrecycler);
        RecyclerView.Adapter<?> before = list.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        waitFor("the filtered fines", () -> list.getAdapter() != before);
    }
}
