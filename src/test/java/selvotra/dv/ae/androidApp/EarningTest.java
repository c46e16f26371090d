/*
 * Robolectric test of the earnings screen opened from the drawer. It sums the jobs and amounts
 * over every month row, then opens the first row's details dialog. From the first fuel row of that
 * dialog it opens a separate fuel dialog. It then closes both dialogs, innermost first, with their
 * cross buttons.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import selvotra.dv.ae.androidApp.activities.EarningActivity;

/** The driver's earnings, the details dialog with its fuel rows, and the fuel dialog. */
@RunWith(RobolectricTestRunner.class)
public class EarningTest extends AppTestSupport {

    @Test
    public void listsTheEarningsAndOpensTheDetailsAndFuelDialogs() {
        EarningActivity earning = openFromDrawer(loginToMain(), "Earnings", EarningActivity.class);
        RecyclerView list = earning.findViewById(R.id.rlearnings);
        // The adapter stays null until the earnings arrive, so the loop below must not run before
        // this wait.
        waitFor("the earnings", () -> list.getAdapter() != null);
        // One row per month; over them all, the driver's 15 seeded jobs, 9 of them completed.
        int jobs = 0, earned = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals("Omar Haddad", text(row(list, i), R.id.txtnameEarning));
            jobs += Integer.parseInt(text(row(list, i), R.id.txttotaljobEarning));
            earned += Integer.parseInt(text(row(list, i), R.id.txttotalamountEarning));
        }
        assertEquals(15, jobs);
        // Nine amounts, one per completed job, add up to 1375.
        assertEquals(170 + 145 + 155 + 150 + 160 + 130 + 175 + 150 + 140, earned);

        row(list, 0).findViewById(R.id.EyeEa).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        RecyclerView fuels = details.findViewById(R.id.rlflues);
        assertEquals(6, fuels.getAdapter().getItemCount());
        assertEquals("200.0", text(row(fuels, 0), R.id.valueflues));

        row(fuels, 0).findViewById(R.id.eyeflue).performClick();
        Dialog fuel = ShadowDialog.getLatestDialog();
        // The fuel dialog must be a new dialog, not the details dialog still behind it.
        assertTrue(fuel.isShowing() && fuel != details);
        fuel.findViewById(R.id.crossFuelsDetails).performClick();
        // Closing the fuel dialog leaves the details dialog showing, and its own cross closes it
        // next.
        assertFalse(fuel.isShowing());
        details.findViewById(R.id.crossEarningDetails).performClick();
        assertFalse(details.isShowing());
    }
}
