/*
 * Robolectric tests of the job history screen opened from the drawer. It lists eleven jobs over
 * the last seven days, checked row by row and then narrowed through a filter dialog. The filter
 * dialog opens one picker dialog per field: cycle, load-out location and wave. pick and clear wait
 * for the picker's three rows and act on them. They then let frames run so the row colours update,
 * check which row is drawn in the red mark colour, and submit, expecting the picker to close.
 * Submitting the filter gives the list a new adapter, which is how each test knows the refetch has
 * arrived.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import selvotra.dv.ae.androidApp.activities.JobHistoryActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;

/** Job history over the last seven days, narrowed by cycle, load-out location and wave. */
@RunWith(RobolectricTestRunner.class)
public class JobHistoryTest extends AppTestSupport {

    @Test
    public void listsTheLastSevenDaysJobs() {
        JobHistoryActivity history = openHistory();
        RecyclerView jobs = history.findViewById(R.id.jobsrecycler);
        // getChildAt(0) reads the laid-out first row, while row is used for positions that may be
        // further down.
        assertEquals(11, jobs.getAdapter().getItemCount());
        View first = jobs.getChildAt(0);
        assertEquals("MR-34", text(first, R.id.vehicialF));
        assertEquals("Afternoon Cycle", text(first, R.id.Vcycle));
        // The scan stops at the first row whose total reads 14, so the seeded data must contain
        // such a job.
        int fourteenStops = 0; // yesterday's job of 14 stops, one of them undelivered
        while (!text(row(jobs, fourteenStops), R.id.VtotolStops).equals("14")) {
            fourteenStops++;
        }
        View job = row(jobs, fourteenStops);
        // 13 + 1 = 14, so the delivered and undelivered counts together make up the row's total.
        assertEquals("13 delivered, 1 undelivered",
                text(job, R.id.VdeliveredStops) + " delivered, " + text(job, R.id.StopsUndelivered) + " undelivered");
    }

    @Test
    public void cycleLoadOutAndWaveNarrowTheListAndClearRestoresIt() {
        JobHistoryActivity history = openHistory();
        RecyclerView jobs = history.findViewById(R.id.jobsrecycler);
        history.findViewById(R.id.rlfilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Each picker has its own ids, so every pick names the field, the list, the row label and
        // the submit button.
        pick(filter, R.id.edtcycle, R.id.rl_RouteJobCycle, "Morning Cycle", R.id.submitbutton_RouteJobCycle);
        pick(filter, R.id.edtloadoutlocation, R.id.rl_RouteJobloadoutlocation, "Pad A", R.id.submitbutton_RouteJobloadoutlocation);
        pick(filter, R.id.edtwave, R.id.rl_RouteJobWave, "Wave 1", R.id.submitbutton_RouteJobWave);
        // The text is read from the decor view because text takes a View, not a Dialog.
        assertEquals("Morning Cycle", text(filter.getWindow().getDecorView(), R.id.edtcycle));
        RecyclerView.Adapter<?> before = jobs.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        waitFor("the filtered list", () -> jobs.getAdapter() != before);
        assertEquals(2, jobs.getAdapter().getItemCount());
        // Only laid-out children are checked. With two items, both are expected to be on screen.
        for (int i = 0; i < jobs.getChildCount(); i++) {
            View row = jobs.getChildAt(i);
            assertEquals("Morning Cycle Pad A Wave 1",
                    text(row, R.id.Vcycle) + " " + text(row, R.id.Vloadout) + " " + text(row, R.id.VWave));
        }

        // The clears below keep using the first filter dialog after the filter button is tapped
        // again.
        history.findViewById(R.id.rlfilter).performClick();
        clear(filter, R.id.edtcycle, R.id.rl_RouteJobCycle, R.id.clearbuttonu_RouteJobCycle, R.id.submitbutton_RouteJobCycle);
        clear(filter, R.id.edtloadoutlocation, R.id.rl_RouteJobloadoutlocation, R.id.clearbutton_RouteJobloadoutlocation,
                R.id.submitbutton_RouteJobloadoutlocation);
        clear(filter, R.id.edtwave, R.id.rl_RouteJobWave, R.id.clearbutton_RouteJobWave, R.id.submitbutton_RouteJobWave);
        assertEquals("----------------", text(filter.getWindow().getDecorView(), R.id.edtwave));
        RecyclerView.Adapter<?> filtered = jobs.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        waitFor("the full list", () -> jobs.getAdapter() != filtered);
        // With all three pickers cleared and the filter submitted, the list returns to eleven
        // jobs.
        assertEquals(11, jobs.getAdapter().getItemCount());
    }

    @Test
    public void aPickedDateFiltersTheList() {
        JobHistoryActivity history = openHistory();
        RecyclerView jobs = history.findViewById(R.id.jobsrecycler);
        history.findViewById(R.id.rlfilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtFromgetexpense).performClick();
        // A from date two days back leaves eight of the eleven jobs.
        pickDate(history, LocalDate.now().minusDays(2));
        // The field shows the picked date in the form LocalDate.toString gives, such as
        // year-month-day.
        assertEquals(LocalDate.now().minusDays(2).toString(), text(filter.getWindow().getDecorView(), R.id.edtFromgetexpense));
        RecyclerView.Adapter<?> before = jobs.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        waitFor("the filtered list", () -> jobs.getAdapter() != before);
        assertEquals(8, jobs.getAdapter().getItemCount());
    }

    @Test
    public void theClearButtonsWorkBeforeTheirListsLoaded() {
        MainActivity main = loginToMain();
        // With no network the pickers open with no rows, and each clear must still write the
        // placeholder.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openFromDrawer(main, "Jobs History", JobHistoryActivity.class).findViewById(R.id.rlfilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        int[][] pickers = {{R.id.edtcycle, R.id.clearbuttonu_RouteJobCycle},
                {R.id.edtloadoutlocation, R.id.clearbutton_RouteJobloadoutlocation}, {R.id.edtwave, R.id.clearbutton_RouteJobWave}};
        for (int[] picker : pickers) {
            filter.findViewById(picker[0]).performClick();
            ShadowDialog.getLatestDialog().findViewById(picker[1]).performClick();
            assertEquals("----------------", text(filter.getWindow().getDecorView(), picker[0]));
        }
    }

    /** Opens a picker from the filter dialog, taps the named row, sees it marked, and submits. */
    private static void pick(Dialog filter, int field, int list, String name, int submit) {
        // openPicker has already waited for three laid-out rows, so the loop sees every choice.
        RecyclerView rows = openPicker(filter, field, list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.statusdriver);
            // Every row whose label matches is tapped; marked then fails if more than one row
            // turned red.
            if (label.getText().toString().equals(name)) {
                label.performClick();
            }
        }
        // Without this idle the rows keep their old colours, and marked would read the state from
        // before the tap.
        settle();
        assertEquals(name, marked(rows));
        submit(rows, submit);
    }

    /** Opens a picker from the filter dialog, taps clear (no row stays marked) and submits. */
    private static void clear(Dialog filter, int field, int list, int clear, int submit) {
        RecyclerView rows = openPicker(filter, field, list);
        // The clear button is found from the list's root view because the picker dialog itself is
        // not kept here.
        rows.getRootView().findViewById(clear).performClick();
        settle();
        assertNull(marked(rows));
        submit(rows, submit);
    }

    private static RecyclerView openPicker(Dialog filter, int field, int list) {
        filter.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RecyclerView rows = picker.findViewById(list);
        // The wait needs both an adapter and three laid-out rows, since every picker in these
        // tests holds three choices.
        waitFor("the picker's rows", () -> rows.getAdapter() != null && rows.getChildCount() == 3);
        return rows;
    }

    private static void submit(RecyclerView rows, int submit) {
        rows.getRootView().findViewById(submit).performClick();
        // After its submit button is tapped, the picker must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets the next frames run, so that the rows redraw. */
    private static void settle() {
        // The looper advances by 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The label of the row drawn in red (the picked one), or null. */
    private static String marked(RecyclerView rows) {
        String marked = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.statusdriver);
            // A row counts as marked when its text colour equals redLight. A second match fails
            // with "two rows marked".
            if (label.getCurrentTextColor() == label.getResources().getColor(R.color.redLight)) {
                assertNull("two rows marked", marked);
                marked = label.getText().toString();
            }
        }
        return marked;
    }

    private static JobHistoryActivity openHistory() {
        JobHistoryActivity history = openFromDrawer(loginToMain(), "Jobs History", JobHistoryActivity.class);
        RecyclerView jobs = history.findViewById(R.id.jobsrecycler);
        waitFor("the job list", () -> jobs.getAdapter() != null);
        return history;
    }
}
