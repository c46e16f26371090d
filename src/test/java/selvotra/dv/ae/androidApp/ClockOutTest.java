/*
 * Robolectric test of a full clock-out. It logs in, clocks in, opens the clock-out screen from the
 * drawer, enters an undelivered count of 10 with four photos, and submits. It then checks how that
 * count was split over the pending jobs and that the photos show on a job's punch. holder binds a
 * fresh view holder for any position, so rows are read whether or not the RecyclerView has laid
 * them out.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import selvotra.dv.ae.androidApp.activities.ClockOutActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.activities.ViewClockPunchActivity;

/** Clocking out of today's pending jobs with the undelivered count and four photos. */
@RunWith(RobolectricTestRunner.class)
public class ClockOutTest extends AppTestSupport {

    @Test
    public void clockOutSpreadsTheCountOverThePendingJobsAndStoresThePhotosOnTodaysPunch() {
        MainActivity main = loginToMain();
        clockIn(main);
        ClockOutActivity screen = openFromDrawer(main, "Clock Out", ClockOutActivity.class);
        RecyclerView jobs = screen.findViewById(R.id.recyclerclockout);
        waitFor("today's jobs", () -> jobs.getAdapter().getItemCount() == 4);

        screen.findViewById(R.id.btnclockOut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Total shipments: 25", ((TextView) dialog.findViewById(R.id.txtpendingjobs)).getText().toString());
        // Idling the main looper lets the dialog be laid out before its width is read; before
        // layout the decor view width is still zero.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must be wider than three quarters of the screen. Integer division floors
        // this, so a 1080-pixel screen needs more than 810.
        assertTrue("dialog width", dialog.getWindow().getDecorView().getWidth() > screen.getWindow().getDecorView().getWidth() * 3 / 4);
        ((EditText) dialog.findViewById(R.id.edtaddclockoutD)).setText("10");
        takePhoto(screen, dialog.findViewById(R.id.image1clockOut));
        takePhoto(screen, dialog.findViewById(R.id.image2clockOut));
        takePhoto(screen, dialog.findViewById(R.id.image3clockOut));
        takePhoto(screen, dialog.findViewById(R.id.image4clockOut));
        dialog.findViewById(R.id.btnaddclockoutD).performClick();
        // The end of the submit shows in two ways: the static urione slot is null again and the
        // clock-out button is gone.
        waitFor("the refreshed jobs and the uploaded photos", () -> ClockOutActivity.urione == null
                && screen.findViewById(R.id.btnclockOut).getVisibility() == View.GONE);

        // Newest first: the assigned job, then the pending ones with 5, 8 and 12 stops get 5, 5 and 0.
        assertEquals("Assigned 6 undelivered 0", jobRow(jobs, 0));
        // Trace of the count of 10: the 5-stop job takes 5, which is all it has. 10 − 5 leaves 5,
        // and the 8-stop job takes all of it. That leaves 0 for the 12-stop job.
        assertEquals("Completed 5 undelivered 5", jobRow(jobs, 1));
        assertEquals("Completed 8 undelivered 5", jobRow(jobs, 2));
        assertEquals("Completed 12 undelivered 0", jobRow(jobs, 3));

        // The eye icon of the second row, a pending job, opens its punch; next picks up the
        // activity that the tap started.
        holder(jobs, 1).itemView.findViewById(R.id.editeye).performClick();
        ViewClockPunchActivity punch = next(screen, ViewClockPunchActivity.class);
        waitFor("the punch's photos", () -> punch.findViewById(R.id.imagesRecycler) != null);
        punch.findViewById(R.id.llclockout).performClick();
        // The condition is already true; the call lets the tab switch take effect before the
        // images list is counted.
        waitFor("the clock-out tab", () -> true);
        // The four photos, uploaded once for each job the answer names.
        int shown = ((RecyclerView) punch.findViewById(R.id.imagesRecycler)).getAdapter().getItemCount();
        // The count is only checked to be a positive multiple of four, since how many jobs
        // received the photos is not fixed by this assertion.
        assertTrue(shown + " photos", shown > 0 && shown % 4 == 0);
    }

    /** A job row as the list binds it: status, total stops and undelivered stops. */
    private static String jobRow(RecyclerView jobs, int position) {
        View row = holder(jobs, position).itemView;
        return text(row, R.id.VehicialstatusF) + " " + text(row, R.id.VtotolStops) + " undelivered "
                + text(row, R.id.VdeliveredStops);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView jobs, int position) {
        // The holder of view type 0 is created and bound by hand, so a row's text does not depend
        // on which rows are currently on screen.
        RecyclerView.ViewHolder holder = jobs.getAdapter().createViewHolder(jobs, 0);
        jobs.getAdapter().bindViewHolder(holder, position);
        return holder;
    }
}
