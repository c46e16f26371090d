/*
 * Covers the rescue requests screen: the seeded list and which rows can be edited, changing a
 * status through the status dialog, refusing a submit with no status, and the date filter. Another
 * test runs under Arabic resource qualifiers and expects the open request's edit icon to stay
 * visible. A third sends a status for a request id the server does not know and expects an error
 * toast with the list left in place. pickStatus waits either for a new adapter after a reload or,
 * when no list is given, for any toast.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import selvotra.dv.ae.androidApp.activities.RescueActivity;
import selvotra.dv.ae.androidApp.model.ApiModels.ALLRescueRequests;

/** The driver's rescue requests, the date filter, and changing a request's status. */
@RunWith(RobolectricTestRunner.class)
public class RescueTest extends AppTestSupport {

    @Test
    public void listsTheRequestsChangesAStatusAndFiltersByDate() {
        RescueActivity rescue = openRescue();
        RecyclerView list = rescue.findViewById(R.id.rescueListsrecycler);
        // Four seeded requests: a Requested row can be edited, and a Completed row cannot.
        assertEquals(4, list.getAdapter().getItemCount());
        View requested = row(list, 1);
        assertEquals("Requested", text(requested, R.id.statusRL));
        assertEquals(View.VISIBLE, requested.findViewById(R.id.editRL).getVisibility());
        assertEquals("Completed", text(row(list, 3), R.id.statusRL));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.editRL).getVisibility());

        requested.findViewById(R.id.editRL).performClick();
        pickStatus(list, "On The Way");
        // contains rather than equals, so the toast may carry more than this phrase.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Rescue request status updated"));
        assertEquals("On The Way", text(row(list, 1), R.id.statusRL));
        // Row 0's dialog is opened only to check that an empty submit is refused.
        row(list, 0).findViewById(R.id.editRL).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        status.findViewById(R.id.submitbuttonupdate).performClick();
        assertEquals("plz select Any Status", ShadowToast.getTextOfLatestToast());
        assertTrue(status.isShowing());
        // The cross closes the dialog without sending anything.
        status.findViewById(R.id.cross_user_Driver_status).performClick();

        rescue.findViewById(R.id.rlfilterRes).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtFromgetexpense).performClick();
        pickDate(rescue, LocalDate.now());
        // The picked date is written back into the field as ISO text.
        assertEquals(LocalDate.now().toString(), ((EditText) filter.findViewById(R.id.edtFromgetexpense)).getText().toString());
        RecyclerView.Adapter<?> before = list.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        waitFor("the filtered list", () -> list.getAdapter() != before);
        // Filtering from today leaves two of the four requests.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar")
    public void underAnArabicLocaleTodaysOpenRequestKeepsItsEditIcon() {
        RecyclerView list = openRescue().findViewById(R.id.rescueListsrecycler);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.editRL).getVisibility());
    }

    @Test
    public void anUnknownRequestIsRefusedAndTheListStays() {
        RescueActivity rescue = openRescue();
        RecyclerView list = rescue.findViewById(R.id.rescueListsrecycler);
        RecyclerView.Adapter<?> before = list.getAdapter();
        ALLRescueRequests unknown = new ALLRescueRequests();
        unknown.setRescueDriverRequestId(9999);
        // Calling the item-click handler directly opens the status dialog for a request that
        // exists only in this test.
        rescue.onclockRequestListitemclick(unknown);
        // No list is passed, so pickStatus waits for a toast instead of a reload.
        pickStatus(null, "Accepted");
        assertEquals("Server did not respond. Please try later.", ShadowToast.getTextOfLatestToast());
        // assertSame shows that the refusal set no new adapter.
        assertSame(before, list.getAdapter());
    }

    private static RescueActivity openRescue() {
        RescueActivity rescue = openFromDrawer(loginToMain(), "Rescue Requests", RescueActivity.class);
        RecyclerView list = rescue.findViewById(R.id.rescueListsrecycler);
        waitFor("the rescue requests", () -> list.getAdapter() != null);
        return rescue;
    }

    /** In the status dialog just shown: taps the status and submits; waits for the list reload (or a refusal). */
    private static void pickStatus(RecyclerView list, String status) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog.findViewById(R.id.rlstatuses), status);
        // With no list there is nothing to compare, and the lambda below does not read this value.
        RecyclerView.Adapter<?> before = list == null ? null : list.getAdapter();
        dialog.findViewById(R.id.submitbuttonupdate).performClick();
        // The latest-toast text is null until a toast is shown, so without a list the wait ends on
        // the first toast.
        waitFor("the answer", () -> list == null ? ShadowToast.getTextOfLatestToast() != null : list.getAdapter() != before);
    }
}
