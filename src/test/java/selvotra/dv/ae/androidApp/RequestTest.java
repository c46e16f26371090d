/*
 * Covers the requests screen opened from the drawer after login. The main test checks the seeded
 * list and which rows can be edited, then changes a row's status through the status dialog and
 * narrows the list with the date-range filter. It also runs the add-request dialog's photo flow:
 * the camera screen is asked for, a JPEG is handed back with RESULT_OK, and the picture can then
 * be viewed full size or retaken. Other tests check the status choices, the refusal of an empty
 * submit, filtering by a picked date, and a device with only a back camera. The waits rely on the
 * screen setting a new adapter on each reload, and settle lets rows lay out after one.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;


import selvotra.dv.ae.androidApp.activities.NewCameraActivity;
import selvotra.dv.ae.androidApp.activities.RequestActivity;
import selvotra.dv.ae.androidApp.utils.DataConstants;

/** The driver's requests, their status dialog and the add-request dialog's photo. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest extends AppTestSupport {

    @Test
    public void listsRequestsChangesAStatusAndTakesTheAddRequestPhoto() {
        RequestActivity requests = openRequests();
        RecyclerView list = requests.findViewById(R.id.requestsrecycler);
        // Five seeded requests: row 4 has no pencil, while row 1, which is Invited, keeps one.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.editR).getVisibility());
        View tomorrow = row(list, 1);
        assertEquals("Invited", text(tomorrow, R.id.statusR));
        assertEquals(View.VISIBLE, tomorrow.findViewById(R.id.editR).getVisibility());

        RecyclerView statuses = openStatusDialog(tomorrow);
        tapRow(statuses, "Cancelled");
        // The adapter is captured before the submit so the wait can tell the reloaded list from
        // the old one.
        RecyclerView.Adapter<?> before = list.getAdapter();
        statuses.getRootView().findViewById(R.id.submitbuttonupdate).performClick();
        waitFor("the refreshed list", () -> list.getAdapter() != before);
        // settle lets the new adapter's rows bind before row 1 is read.
        settle();
        assertEquals("Cancelled", text(row(list, 1), R.id.statusR));

        requests.findViewById(R.id.lldaterangerequests).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The filter dialog opens with today's date in LocalDate's ISO text, such as 2024-03-09
        // for the ninth of March 2024.
        assertEquals(LocalDate.now().toString(), text(filter.getWindow().getDecorView(), R.id.edtFromgetrequest));
        filter.findViewById(R.id.imggetrequestsfrom).performClick();
        settle();
        // The from icon must add a date picker fragment tagged Date_picker while leaving the
        // filter dialog open.
        assertTrue("the from icon opens the calendar", filter.isShowing()
                && requests.getSupportFragmentManager().findFragmentByTag("Date_picker") != null);
        ((androidx.fragment.app.DialogFragment) requests.getSupportFragmentManager().findFragmentByTag("Date_picker")).dismiss();
        settle();
        RecyclerView.Adapter<?> fiveDays = list.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetrequest).performClick();
        waitFor("today's requests", () -> list.getAdapter() != fiveDays);
        // Filtering from today leaves one of the five requests.
        assertEquals(1, list.getAdapter().getItemCount());

        requests.findViewById(R.id.btnaddrequests).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        settle();
        Spinner types = add.findViewById(R.id.spinnerrequests);
        // Six request types, with Cars selected first.
        assertEquals(6, types.getAdapter().getCount());
        assertEquals("Cars", ((TextView) types.getSelectedView().findViewById(R.id.txtrequestspinner)).getText().toString());
        ImageView camera = add.findViewById(R.id.opencamera);
        camera.performClick();
        // takePhoto hands back the image the camera screen would return; the screen must show it
        // on the icon, save it and toast Save image.
        takePhoto(requests);
        assertEquals("Save image", ShadowToast.getTextOfLatestToast());
        // The bitmap is read back from the ImageView's drawable, so the sizes below check what is
        // shown, not only what was stored.
        Bitmap photo = ((BitmapDrawable) camera.getDrawable()).getBitmap();
        assertEquals(30, photo.getWidth());
        assertEquals(40, photo.getHeight());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_Irak.jpeg");
        // A missing file has length 0, so this one check covers both that the file exists and that
        // it has content.
        assertTrue(saved.length() > 0);

        // With a photo in place, a further tap opens a choice dialog instead of the camera.
        camera.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.ViewImage).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        // assertSame shows that the full-size view uses the very bitmap on the icon, not a second
        // decode.
        assertSame(photo, ((BitmapDrawable) ((ImageView) full.findViewById(R.id.Userfullimage)).getDrawable()).getBitmap());
        full.findViewById(R.id.crossUserFullimageD).performClick();

        camera.performClick();
        // Retake starts the camera screen again, so takePhoto finds a new started activity to
        // answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.retake).performClick();
        takePhoto(requests);
        // The new result gives a different bitmap object, which shows the icon was replaced.
        assertTrue(((BitmapDrawable) camera.getDrawable()).getBitmap() != photo);
    }

    @Test
    public void statusDialogLeavesOutInvitedAndRefusesASubmitWithoutAChoice() {
        RequestActivity requests = openRequests();
        RecyclerView list = requests.findViewById(R.id.requestsrecycler);
        RecyclerView statuses = openStatusDialog(row(list, 0));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < statuses.getChildCount(); i++) {
            names.add(text(statuses.getChildAt(i), R.id.statusdriver));
        }
        // The dialog must offer exactly these three, in this order, leaving Invited out.
        assertEquals(List.of("Accepted", "Rejected", "Cancelled"), names);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with nothing chosen must toast and keep the dialog open.
        dialog.findViewById(R.id.submitbuttonupdate).performClick();
        assertEquals("plz select Any Status", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        settle();
        // Since nothing was sent, row 0 keeps its Rejected status.
        assertEquals("Rejected", text(row(list, 0), R.id.statusR));
    }

    @Test
    public void aPickedDateFiltersTheList() {
        RequestActivity requests = openRequests();
        RecyclerView list = requests.findViewById(R.id.requestsrecycler);
        requests.findViewById(R.id.lldaterangerequests).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtFromgetrequest).performClick();
        pickDate(requests, LocalDate.now().minusDays(3));
        // The picked date, three days back, must appear in the field as ISO text.
        assertEquals(LocalDate.now().minusDays(3).toString(), text(filter.getWindow().getDecorView(), R.id.edtFromgetrequest));
        RecyclerView.Adapter<?> before = list.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetrequest).performClick();
        waitFor("the filtered list", () -> list.getAdapter() != before);
        // The filter from three days back leaves three requests.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theAddRequestPhotoIsSavedOnADeviceWithOnlyABackCamera() {
        RequestActivity requests = openRequests();
        // Only camera 0 is added, and a new CameraInfo has facing 0, which is CAMERA_FACING_BACK.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        requests.findViewById(R.id.btnaddrequests).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.opencamera).performClick();
        DataConstants.cameradata = jpeg();
        // The result answers whatever activity was started next, without checking its class.
        shadowOf(requests).receiveResult(shadowOf(requests).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("newcamera", "success"));
        assertEquals("Save image", ShadowToast.getTextOfLatestToast());
    }

    private static RequestActivity openRequests() {
        RequestActivity requests = openFromDrawer(loginToMain(), "Requests", RequestActivity.class);
        RecyclerView list = requests.findViewById(R.id.requestsrecycler);
        // A non-null adapter marks the end of the first load.
        waitFor("the requests", () -> list.getAdapter() != null);
        settle();
        return requests;
    }

    /** Taps a row's pencil; returns the status dialog's list once its rows are there. */
    private static RecyclerView openStatusDialog(View row) {
        // The pencil is only shown on editable rows, so the row passed in must be one of those.
        row.findViewById(R.id.editR).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView statuses = dialog.findViewById(R.id.rlstatuses);
        // The status rows load after the dialog shows, so the list is returned only once children
        // exist.
        waitFor("the statuses", () -> statuses.getChildCount() > 0);
        return statuses;
    }

    /**
     * Only the children currently laid out are searched, so the wanted status must be on screen.
     */
    private static void tapRow(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.statusdriver);
            if (label.getText().toString().equals(name)) {
                label.performClick();
                return;
            }
        }
        // Failing here keeps a misspelt status name from letting a test pass without a tap.
        throw new AssertionError("no row " + name);
    }

    /**
     * The camera screen was asked for; hands back a small real JPEG the way NewCameraActivity
     * returns it: the bytes in DataConstants.cameradata, RESULT_OK and newcamera=success.
     */
    private static void takePhoto(RequestActivity requests) {
        // Camera info is registered before the result is delivered, as a real device would have
        // it.
        addCameras();
        Intent camera = shadowOf(requests).getNextStartedActivity();
        assertNotNull(camera);
        assertEquals(NewCameraActivity.class.getName(), camera.getComponent().getClassName());
        DataConstants.cameradata = jpeg();
        // RESULT_OK with newcamera=success is the pair the screen expects from NewCameraActivity;
        // the bytes travel in DataConstants.cameradata, not in the intent.
        shadowOf(requests).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("newcamera", "success"));
        settle();
    }

    /** Lets the next frames run, so that lists redraw. */
    private static void settle() {
        // 100 ms of simulated time runs posted and short-delayed main-looper work, including
        // layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
