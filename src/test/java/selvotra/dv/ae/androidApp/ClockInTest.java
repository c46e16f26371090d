/*
 * Robolectric tests of the clock-in flow against a BackendStub server that is restarted before
 * each test. They cover listing and filtering punches, filling the sheet's four photo slots
 * through NewCameraActivity, submitting, and viewing a punch's photos in two tabs. The
 * DeviceCamera shadow refuses missing camera ids and unsupported flash modes and returns a small
 * one-colour JPEG, so the camera screen's preview, torch, switching, pause and capture paths
 * really run. Private helpers open the screen, find the bottom sheet among the activity's
 * fragments and hand each capture back with receiveResult. Photos move between screens through
 * static fields in DataConstants and UserClockPunchBSF, so checks come after a main-looper pump.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendStub;
import selvotra.dv.ae.androidApp.BottomSheetDialogue.UserClockPunchBSF;
import selvotra.dv.ae.androidApp.activities.ClockInActivity;
import selvotra.dv.ae.androidApp.activities.NewCameraActivity;
import selvotra.dv.ae.androidApp.activities.ViewClockPunchActivity;
import selvotra.dv.ae.androidApp.fragments.ViewClockIn;
import selvotra.dv.ae.androidApp.fragments.ViewClockOut;
import selvotra.dv.ae.androidApp.utils.CameraPreview;
import selvotra.dv.ae.androidApp.utils.Constants;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.MultiPartRequest;
import selvotra.dv.ae.androidApp.utils.VolleySingleton;

/** Clocking in with four photos, the camera screen, a punch's photos; the slot rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ClockInTest.DeviceCamera.class)
public class ClockInTest extends AppTestSupport {
    /**
     * Slot ids indexed by slot number minus one; the private takePhoto takes slots 1 to 4.
     */
    private static final int[] SLOTS = {R.id.btnProofOfDelivery1, R.id.btnProofOfDelivery2,
            R.id.btnProofOfDelivery3, R.id.btnProofOfDelivery4};

    /**
     * The device's camera: Robolectric's shadow camera, whose picture is a small real JPEG. As on a
     * device, a camera it lacks can't be opened, only the back camera has a torch, and a flash
     * mode the camera lacks is refused.
     */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * The camera last returned by open; tests read it to check flash mode, preview and
         * release, and takePicture passes it back to the callback.
         */
        static Camera opened;

        @Implementation
        protected static Camera open(int id) {
            // getNumberOfCameras counts the infos added through addCameraInfo, so clearing them
            // makes every open fail the way a device without that camera does.
            if (id >= Camera.getNumberOfCameras()) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            // The camera itself comes from Robolectric's shadow; only its flash-mode list is set
            // here.
            opened = ShadowCamera.open(id);
            // Only camera 0 lists torch; the front camera supports off alone, so switching its
            // torch on fails in setParameters.
            opened.getParameters().set("flash-mode-values", id == 0 ? "auto,on,off,torch" : "off");
            return opened;
        }

        @Implementation
        @Override
        protected void setParameters(Camera.Parameters parameters) {
            // Any flash mode outside the list set at open is refused with a RuntimeException,
            // which the camera screen must handle.
            if (!parameters.getSupportedFlashModes().contains(parameters.getFlashMode())) {
                throw new RuntimeException("setParameters failed");
            }
            // Accepted parameters are stored by the parent shadow, so later getParameters calls
            // return them.
            super.setParameters(parameters);
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A 64×48 bitmap filled with one colour and compressed at quality 90, so the app gets
            // real JPEG bytes that decode.
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40, 160, 90));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Only the jpeg callback is invoked; shutter and raw are ignored.
            jpeg.onPictureTaken(out.toByteArray(), opened);
        }
    }

    /** A fresh stand-in per test (today's punch is one per day); a back and a front camera. */
    @Before
    public void freshBackendAndCameras() throws Exception {
        // A new server per test means each sees only seeded punches; pointAppAt moves every URL
        // from the old port to the new one.
        backend.stop();
        backend = BackendStub.start(0);
        pointAppAt(backend.port());
        // Cameras are added again because several tests clear the camera infos.
        addCameras();
    }

    @Test
    public void clocksInWithFourPhotosAndListsTheNewPunch() {
        ClockInActivity clockIn = openClockIn();
        // The default range lists the five seeded punches.
        assertEquals(5, rows(clockIn).getAdapter().getItemCount()); // the seeded punches of the last 7 days
        clockIn.findViewById(R.id.imagedaterangeRequests).performClick();
        // Submitting the filter unchanged narrows the list to today, which has no punch yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.SubmitFiltergetrequest).performClick();
        waitFor("today's punches", () -> rows(clockIn).getAdapter().getItemCount() == 0);

        clockInWithFourPhotos(clockIn);
        waitFor("the new punch", () -> rows(clockIn).getAdapter().getItemCount() == 1);
        // The sheet fragment is gone once the punch is saved.
        assertNull(sheet(clockIn));
        View row = row(clockIn, 0);
        // Today's date is formatted in the US locale so the expected text has ASCII digits.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), text(row, R.id.date));
        assertEquals("Present", text(row, R.id.status));
        assertFalse(text(row, R.id.time).isEmpty());

        // The eye icon opens the photo screen for that punch.
        row.findViewById(R.id.eye).performClick();
        ViewClockPunchActivity view = next(clockIn, ViewClockPunchActivity.class);
        // All four photos taken are listed on the clock-in tab.
        assertEquals(4, photos(view, ViewClockIn.class).getAdapter().getItemCount());
    }

    @Test
    public void cameraPreviewsTogglesTheTorchSwitchesAndReturnsTheJpeg() {
        ClockInActivity clockIn = openClockIn();
        clockIn.findViewById(R.id.btnclockin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty slot starts NewCameraActivity for a result.
        sheet(clockIn).getView().findViewById(R.id.btnProofOfDelivery1).performClick();
        NewCameraActivity camera = next(clockIn, NewCameraActivity.class);

        // The camera the screen opened when built, which is the back one.
        Camera back = DeviceCamera.opened;
        // The preview is the frame's only child; Robolectric creates no real surface, so the
        // callback is called directly to start previewing.
        CameraPreview preview = (CameraPreview) ((FrameLayout) camera.findViewById(R.id.frame_layoutCamera)).getChildAt(0);
        preview.surfaceCreated(preview.getHolder()); // the surface exists
        assertTrue(shadow(back).isPreviewing());

        // First tap turns the back camera's torch on, the second turns it off.
        camera.findViewById(R.id.flashBtn).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, back.getParameters().getFlashMode());
        camera.findViewById(R.id.flashBtn).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, back.getParameters().getFlashMode());

        // Switching releases the back camera, opens the front one and swaps in a new preview view,
        // leaving exactly one child.
        camera.findViewById(R.id.rotateBtn).performClick();
        assertTrue(shadow(back).isReleased());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        FrameLayout frame = camera.findViewById(R.id.frame_layoutCamera);
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) != preview);

        // Capture finishes the screen with RESULT_OK and the success extra.
        camera.findViewById(R.id.captureBtn).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("success", shadowOf(camera).getResultIntent().getStringExtra("newcamera"));
        // The stored bytes begin with the JPEG start-of-image marker, showing that real JPEG data
        // came through.
        assertEquals((byte) 0xFF, DataConstants.cameradata[0]);
        assertEquals((byte) 0xD8, DataConstants.cameradata[1]);
    }

    @Test
    public void theCameraIsReleasedWhenPausedAndAMissingCameraOrTorchCrashesNothing() {
        // setup takes the screen through resume, which opens the first camera.
        ActivityController<NewCameraActivity> controller = Robolectric.buildActivity(NewCameraActivity.class).setup();
        NewCameraActivity camera = controller.get();
        FrameLayout frame = camera.findViewById(R.id.frame_layoutCamera);
        Camera first = DeviceCamera.opened;
        // Pausing must release the camera; resuming must open a new one without adding a second
        // preview.
        controller.pause();
        assertTrue(shadow(first).isReleased());
        controller.resume();
        assertTrue(DeviceCamera.opened != first && !shadow(DeviceCamera.opened).isReleased());
        assertEquals(1, frame.getChildCount());

        camera.findViewById(R.id.rotateBtn).performClick();
        // On the front camera setParameters refuses the torch; the mode stays auto and nothing
        // throws.
        camera.findViewById(R.id.flashBtn).performClick(); // the front camera has no torch
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, DeviceCamera.opened.getParameters().getFlashMode());
        // Switches back to the back camera before the device loses its front one.
        camera.findViewById(R.id.rotateBtn).performClick();

        // With one camera, opening the front fails, so the preview is removed; switching again
        // reopens the back camera.
        ShadowCamera.clearCameraInfo(); // a device with the back camera only
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        camera.findViewById(R.id.rotateBtn).performClick();
        assertEquals(0, frame.getChildCount());
        camera.findViewById(R.id.rotateBtn).performClick();
        assertEquals(1, frame.getChildCount());

        // With no camera, resume leaves the frame empty and capture does nothing, so the screen
        // stays open.
        controller.pause();
        ShadowCamera.clearCameraInfo(); // no camera can be opened
        controller.resume();
        assertEquals(0, frame.getChildCount());
        camera.findViewById(R.id.captureBtn).performClick();
        assertFalse(camera.isFinishing());
        // Cameras are restored for the rest of the test's run.
        addCameras();
    }

    @Test
    public void datesSentAndPickedDoNotDependOnTheLocale() {
        Locale old = Locale.getDefault();
        try {
            // Under Arabic the default formatting uses Arabic-Indic digits, yet the list must
            // still read the server's times.
            Locale.setDefault(new Locale("ar")); // Arabic-Indic digits
            ClockInActivity clockIn = openClockIn();
            assertEquals(5, rows(clockIn).getAdapter().getItemCount());
            assertFalse(text(row(clockIn, 0), R.id.time).isEmpty()); // the server's AM/PM marker is read

            // The French default is in place before the filter and picker open, so the typed date
            // uses French field order.
            Locale.setDefault(Locale.FRENCH);
            clockIn.findViewById(R.id.imagedaterangeRequests).performClick();
            Dialog filter = ShadowDialog.getLatestDialog();
            // Two days back; from that day on, two seeded punches are listed.
            LocalDate day = LocalDate.now().minusDays(2);
            filter.findViewById(R.id.edtFromgetrequest).performClick();
            pickDate(clockIn, day);
            // The field shows ISO text whatever the locale.
            assertEquals(day.toString(), ((TextView) filter.findViewById(R.id.edtFromgetrequest)).getText().toString());
            filter.findViewById(R.id.SubmitFiltergetrequest).performClick();
            waitFor("the punches since that day", () -> rows(clockIn).getAdapter().getItemCount() == 2);
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void aOneCameraDeviceAClosedSheetAndNoNetworkStillEndInAPunchWithFourPhotos() {
        ClockInActivity clockIn = openClockIn();
        // Only the back camera stays registered, so the camera screen cannot switch.
        ShadowCamera.clearCameraInfo(); // the back camera only
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        clockIn.findViewById(R.id.btnclockin).performClick();
        // One slot is filled before the sheet is closed with its cross.
        takePhoto(clockIn, sheet(clockIn), 1);
        sheet(clockIn).getView().findViewById(R.id.crossbsfclock).performClick();

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, submitting must not show the loading dialog.
        shadowOf(network).setActiveNetworkInfo(null);
        clockInWithFourPhotos(clockIn);
        // No dialog that holds the loading gif may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("loading shown", dialog.isShowing() && dialog.findViewById(R.id.ivLoading_gif) != null);
        }
        // With the network back, the same sheet submits; five seeded punches plus the new one make
        // six rows.
        shadowOf(network).setActiveNetworkInfo(connected);
        sheet(clockIn).getView().findViewById(R.id.btnclockPunuhfile).performClick();
        waitFor("the new punch", () -> rows(clockIn).getAdapter().getItemCount() == 6);
        row(clockIn, 0).findViewById(R.id.eye).performClick();
        // Row 0 must be the new punch, showing its four photos.
        assertEquals(4, photos(next(clockIn, ViewClockPunchActivity.class), ViewClockIn.class).getAdapter().getItemCount());
    }

    @Test
    public void showsAPunchsClockInAndClockOutPhotosInTwoTabs() {
        ClockInActivity clockIn = openClockIn();
        row(clockIn, 0).findViewById(R.id.eye).performClick();
        ViewClockPunchActivity view = next(clockIn, ViewClockPunchActivity.class);
        // The tab should show the seeded clock-in photo's colour once Glide has loaded it.
        assertPhotoColour(photos(view, ViewClockIn.class), Color.rgb(70, 130, 180)); // the seeded clock-in photo
        // llclockout switches to the clock-out tab.
        view.findViewById(R.id.llclockout).performClick();
        assertPhotoColour(photos(view, ViewClockOut.class), Color.rgb(205, 133, 63)); // the seeded clock-out photo
    }

    @Test
    public void removeEmptiesASlotAndFewerThanFourPhotosAreRefused() {
        ClockInActivity clockIn = openClockIn();
        clockIn.findViewById(R.id.btnclockin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserClockPunchBSF sheet = sheet(clockIn);
        // Only slots 1 and 4 are filled, so the sheet holds two photos.
        takePhoto(clockIn, sheet, 1);
        takePhoto(clockIn, sheet, 4);

        // A filled slot opens a preview dialog instead of starting the camera.
        sheet.getView().findViewById(R.id.btnProofOfDelivery4).performClick(); // a filled slot shows its preview
        assertNull(shadowOf(clockIn).getNextStartedActivity());
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(((ImageView) preview.findViewById(R.id.ivProofOfDeliveryImage)).getDrawable() instanceof BitmapDrawable);
        // Remove clears only slot four's static uri; slot one keeps its photo.
        preview.findViewById(R.id.removeButton).performClick();
        assertNull(UserClockPunchBSF.urifour);
        assertNotNull(UserClockPunchBSF.urione);
        sheet.getView().findViewById(R.id.btnProofOfDelivery4).performClick(); // empty again: the camera
        assertEquals(NewCameraActivity.class.getName(), shadowOf(clockIn).getNextStartedActivity().getComponent().getClassName());

        // Two photos are too few: a snackbar shows and the sheet stays open.
        sheet.getView().findViewById(R.id.btnclockPunuhfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = sheet.getView().findViewById(R.id.snackbar_text);
        assertEquals("Plz Upload Images", snackbar.getText().toString());
        assertNotNull(sheet(clockIn));
    }

    @Test
    public void afterTheScreenIsRecreatedAFilledSlotPreviewsOverTheNewScreen() {
        loginToMain();
        ActivityController<ClockInActivity> screen =
                Robolectric.buildActivity(ClockInActivity.class).setup();
        screen.get().findViewById(R.id.btnclockin).performClick();
        takePhoto(screen.get(), sheet(screen.get()), 1);
        // recreate destroys the activity and builds a new one while the sheet's slot state
        // survives.
        ClockInActivity recreated = screen.recreate().get(); // e.g. the device turned
        sheet(recreated).getView().findViewById(R.id.btnProofOfDelivery1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's context wraps the recreated activity, not the destroyed one.
        assertEquals(recreated, ((ContextWrapper) preview.getContext()).getBaseContext());
    }

    /** The multipart request sends its body's boundary and reports a failed upload once. */
    @Test
    public void aMultipartUploadIsStoredAndAFailedOneReportedOnce() throws Exception {
        loginToMain();
        // A real JPEG file on disk becomes the request's single file part.
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), jpeg());
        List<Object> answers = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        Map<String, Object> fields = new HashMap<>();
        // The server accepts punch id 1001; the 999 below is answered with an error.
        fields.put("DriverClockPunchId", 1001);
        fields.put("DriverClockPunchTypeId", 1);
        RequestQueue queue = VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        // errors::add is the error listener and answers::add the success listener, as the
        // assertions that follow show.
        queue.add(new MultiPartRequest(Constants.API_ADD_CLOCK_PUNCH_FILE,
                errors::add, answers::add, Collections.singletonList(photo), 0, fields));
        waitFor("the upload's answer", () -> !answers.isEmpty() || !errors.isEmpty());
        // The errors list is the failure message, so a failed upload shows its cause.
        assertTrue(errors.toString(), answers.size() == 1 && answers.get(0).toString().contains("1 file(s) uploaded"));

        fields.put("DriverClockPunchId", 999);
        queue.add(new MultiPartRequest(Constants.API_ADD_CLOCK_PUNCH_FILE,
                errors::add, answers::add, Collections.singletonList(photo), 0, fields));
        waitFor("the error", () -> !errors.isEmpty());
        // An extra pump lets a second error delivery run before counting, so a duplicate report
        // would be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
    }

    @Test
    public void aSecondClockInTheSameDayIsRefused() {
        ClockInActivity clockIn = openClockIn();
        clockInWithFourPhotos(clockIn);
        waitFor("the sheet to close", () -> sheet(clockIn) == null);
        // A second submission on the same day; the sheet closes again and a toast carries the
        // refusal.
        clockInWithFourPhotos(clockIn);
        waitFor("the refusal", () -> sheet(clockIn) == null);
        assertEquals("You have already clocked in today", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static ClockInActivity openClockIn() {
        // Each call logs in again and starts from the launcher.
        ClockInActivity clockIn = openFromDrawer(loginToMain(), "Clock In", ClockInActivity.class);
        // The adapter is set only once the punches have arrived.
        waitFor("the punches", () -> rows(clockIn).getAdapter() != null);
        return clockIn;
    }

    /** Opens the sheet, fills the four slots through the camera screen and submits. */
    private static void clockInWithFourPhotos(ClockInActivity clockIn) {
        clockIn.findViewById(R.id.btnclockin).performClick();
        // Lets the sheet attach before its slot views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        UserClockPunchBSF sheet = sheet(clockIn);
        for (int slot = 1; slot <= 4; slot++) {
            takePhoto(clockIn, sheet, slot);
        }
        sheet.getView().findViewById(R.id.btnclockPunuhfile).performClick();
    }

    /** Taps an empty slot, captures on the camera screen and hands its result back. */
    private static void takePhoto(ClockInActivity clockIn, UserClockPunchBSF sheet, int slot) {
        // Slot numbers map onto SLOTS, so any number outside 1 to 4 throws
        // ArrayIndexOutOfBoundsException.
        ImageView slotView = sheet.getView().findViewById(SLOTS[slot - 1]);
        // Kept to prove that the slot's drawable is replaced, not merely present.
        Drawable placeholder = slotView.getDrawable();
        slotView.performClick();
        // Peeking keeps the intent for next, which consumes it; the same intent later routes the
        // result back.
        Intent request = shadowOf(clockIn).peekNextStartedActivity();
        NewCameraActivity camera = next(clockIn, NewCameraActivity.class);
        camera.findViewById(R.id.captureBtn).performClick();
        // The camera screen's own result code and intent are forwarded, the way the system
        // delivers them.
        shadowOf(clockIn).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(slotView.getDrawable() instanceof BitmapDrawable && slotView.getDrawable() != placeholder);
    }

    private static UserClockPunchBSF sheet(ClockInActivity clockIn) {
        // Pumps first so a pending show or dismiss transaction is applied.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : clockIn.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserClockPunchBSF) {
                return (UserClockPunchBSF) fragment;
            }
        }
        // null when no sheet is attached, which tests use to detect that the sheet closed.
        return null;
    }

    private static RecyclerView rows(ClockInActivity clockIn) {
        return clockIn.findViewById(R.id.clockinRecycler);
    }

    private static View row(ClockInActivity clockIn, int position) {
        // Unlike AppTestSupport.row, this does not scroll, so only positions already laid out are
        // found.
        return rows(clockIn).getLayoutManager().findViewByPosition(position);
    }

    private static ShadowCamera shadow(Camera camera) {
        // Shadow.extract returns the DeviceCamera shadow installed by the Config annotation.
        return Shadow.extract(camera);
    }

    /** The photo list of the shown tab, once its fragment is in place. */
    private static RecyclerView photos(ViewClockPunchActivity view, Class<? extends Fragment> tab) {
        waitFor("the " + tab.getSimpleName() + " tab", () -> {
            Fragment shown = view.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The tab counts as ready only when the fragment in fragment_container has the
            // requested class and its view exists.
            return shown != null && shown.getClass() == tab && shown.getView() != null;
        });
        return view.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.imagesRecycler);
    }

    /** Waits until Glide has put the first photo of the list in place and checks its colour. */
    private static void assertPhotoColour(RecyclerView photos, int colour) {
        // Exactly one photo is expected per seeded tab.
        assertEquals(1, photos.getAdapter().getItemCount());
        // Glide loads off the main thread, so the wait ends only when a BitmapDrawable is set.
        waitFor("the photo from the stand-in", () -> {
            ViewGroup row = (ViewGroup) photos.getChildAt(0);
            return row != null && ((ImageView) row.findViewById(R.id.imgbeanbag)).getDrawable() instanceof BitmapDrawable;
        });
        Bitmap shown = ((BitmapDrawable) ((ImageView) photos.getChildAt(0).findViewById(R.id.imgbeanbag)).getDrawable()).getBitmap();
        // Samples the centre pixel and allows a difference under 12 per channel to absorb JPEG
        // loss.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(colour)) < 12
                && Math.abs(Color.green(pixel) - Color.green(colour)) < 12 && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 12);
    }
}
