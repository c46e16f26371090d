/*
 * Robolectric tests that open the clock-out screen from the drawer without clocking in first. They
 * check which jobs count as pending, which undelivered counts the dialog refuses, and that all
 * four photo slots must be filled. Each test logs in afresh through openClockOut, which returns
 * only once the job list has four rows. openDialog taps the clock-out button and takes the dialog
 * Robolectric recorded last. submit types a count and taps the dialog's add button. Tests that
 * fill photo slots close the dialog or leave through the up arrow before the next screen is
 * checked.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import selvotra.dv.ae.androidApp.activities.ClockOutActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;

/** Clock-out rules, before the driver has clocked in today: what is pending, the count's range, the photos. */
@RunWith(RobolectricTestRunner.class)
public class ClockOutRulesTest extends AppTestSupport {

    /**
     * The list holds four rows, the assigned job among them, while the dialog's total counts only
     * the three pending ones.
     */
    @Test
    public void onlyTodaysStatus4JobsArePendingAndAJobWithoutPunchHasNoClockOut() {
        ClockOutActivity screen = openClockOut();
        RecyclerView jobs = screen.findViewById(R.id.recyclerclockout);
        assertEquals(4, jobs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnclockOut).getVisibility());
        // 12 + 8 + 5 stops pending; today's assigned job (6 stops) and earlier days do not count.
        assertEquals("Total shipments: 25", text(openDialog(screen), R.id.txtpendingjobs));

        // With no clock-in, the eye icon of the first row finds no clock-out record, and the
        // screen answers with a toast instead of a punch view.
        jobs.getChildAt(0).findViewById(R.id.editeye).performClick();
        assertEquals("Clock out not found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The total here is 25, so the accepted range is 0 to 25 inclusive. Blank, whitespace-only,
     * above-total and negative entries all get the same toast.
     */
    @Test
    public void theCountMustBeFromZeroToTheTotalAndFourPhotosAreRequired() {
        ClockOutActivity screen = openClockOut();
        Dialog dialog = openDialog(screen);
        for (String refused : new String[]{"", "  ", "26", "-1"}) {
            // Resetting before each submit stops a toast left by the previous entry from passing
            // the assertion. The entry doubles as the assertion message, so a failure names the
            // value.
            ShadowToast.reset();
            submit(dialog, refused);
            assertEquals(refused, "Invalid number of shipments", ShadowToast.getTextOfLatestToast());
        }
        for (String accepted : new String[]{"0", "25"}) {
            ShadowToast.reset();
            submit(dialog, accepted);
            // An accepted count raises no toast. It then reaches the photo check, which answers
            // with a snackbar inside the dialog rather than a toast.
            assertEquals(accepted, null, ShadowToast.getTextOfLatestToast());
            assertEquals("Plz Upload Images", text(dialog, R.id.snackbar_text));
        }

        // Three photos out of four still fail the same check: the dialog stays open and the
        // clock-out button stays visible.
        takePhoto(screen, dialog.findViewById(R.id.image1clockOut));
        takePhoto(screen, dialog.findViewById(R.id.image2clockOut));
        takePhoto(screen, dialog.findViewById(R.id.image3clockOut));
        submit(dialog, "25");
        assertEquals("Plz Upload Images", text(dialog, R.id.snackbar_text));
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnclockOut).getVisibility());
        // Closing the dialog empties the slots, which the app keeps across its screens.
        dialog.findViewById(R.id.crossclockoutD).performClick();
    }

    /**
     * Four photos are taken on one screen, which is then left through the home menu item. A new
     * screen opened from the same main activity must start with empty slots, so a count of 25
     * still gets the photo snackbar.
     */
    @Test
    public void photosOfAScreenLeftWithTheUpArrowDoNotCountOnTheNextOne() {
        MainActivity main = loginToMain();
        ClockOutActivity screen = openClockOut(main);
        Dialog dialog = openDialog(screen);
        for (int slot : new int[]{R.id.image1clockOut, R.id.image2clockOut, R.id.image3clockOut, R.id.image4clockOut}) {
            takePhoto(screen, dialog.findViewById(slot));
        }
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Dialog again = openDialog(openClockOut(main));
        submit(again, "25");
        assertEquals("Plz Upload Images", text(again, R.id.snackbar_text));
    }

    /**
     * The wait in openClockOut still finds four rows and the total keeps ASCII digits under an
     * Arabic default locale. The old locale is restored in finally so that later tests are
     * unaffected.
     */
    @Test
    public void underAnArabicLocaleTodaysJobsAreAskedForAndPending() {
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("ar")); // Arabic-Indic digits
            assertEquals("Total shipments: 25", text(openDialog(openClockOut()), R.id.txtpendingjobs));
        } finally {
            Locale.setDefault(old);
        }
    }

    private static ClockOutActivity openClockOut() {
        return openClockOut(loginToMain());
    }

    private static ClockOutActivity openClockOut(MainActivity main) {
        ClockOutActivity screen = openFromDrawer(main, "Clock Out", ClockOutActivity.class);
        // The list fills some time after the screen starts, so the helper polls until the adapter
        // reports four items before anything reads it.
        waitFor("today's jobs", () -> ((RecyclerView) screen.findViewById(R.id.recyclerclockout)).getAdapter().getItemCount() == 4);
        return screen;
    }

    private static Dialog openDialog(ClockOutActivity screen) {
        screen.findViewById(R.id.btnclockOut).performClick();
        // The clock-out button is expected to show a dialog, and the dialog Robolectric recorded
        // last is taken to be that one.
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(Dialog dialog, String count) {
        ((EditText) dialog.findViewById(R.id.edtaddclockoutD)).setText(count);
        dialog.findViewById(R.id.btnaddclockoutD).performClick();
        // The condition is already true, so this returns at the first check; it is there to let
        // the answer to the tap reach the screen before the caller reads it.
        waitFor("the answer on screen", () -> true);
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Returns null when the dialog has no view of that id, for example before any snackbar has
        // appeared, so callers can compare against null.
        return view == null ? null : view.getText().toString();
    }
}
