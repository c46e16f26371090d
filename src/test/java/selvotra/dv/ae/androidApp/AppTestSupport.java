/*
 * Starts a BackendStub server on a free port before each test class, points the app's mutable
 * static endpoint strings in Constants at it over loopback, and stops it afterwards. Its static
 * helpers then drive the real activities through Robolectric. startApp runs Splash into
 * LoginActivity. loginToMain goes on to MainActivity and waits for the employee record.
 * openFromDrawer, choose, pickDate and takePhoto work single screens. Volley delivers answers on
 * the main looper, so every wait pumps that looper through waitFor instead of only sleeping.
 * DataConstants is static app state that helpers reset or fill before acting, so the order of
 * helper calls matters.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;
import selvotra.dv.ae.androidApp.activities.LoginActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.activities.Splash;
import selvotra.dv.ae.androidApp.utils.Constants;

/**
 * Host side of the tests: starts the backend stand-in on a free loopback port, points the app's
 * endpoint fields at it, and drives the app from its launcher as a user would.
 */
public abstract class AppTestSupport {
    /**
     * Matched as a plain prefix against each endpoint, including its first character; the regex in
     * pointAppAt spells the same text, so the two must change together.
     */
    public static final String BACKEND_PREFIX = " https://backend.courier-c.example/";
    /** The first driver that the stand-in seeds. */
    public static final String DRIVER_USERNAME = "driver1", DRIVER_PASSWORD = "Driver@123";
    /**
     * Static, so the class setup and teardown methods and every subclass share one server;
     * ClockInTest replaces it before each test.
     */
    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the OS pick a free port; the real port is read back from port() and written
        // into Constants before any test runs.
        backend = BackendStub.start(0);
        pointAppAt(backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after the class, so when a subclass has swapped the server it stops the last
        // one started.
        backend.stop();
    }

    /**
     * Replaces the backend prefix with http://127.0.0.1:PORT/ in every Constants field that has it
     * (or that an earlier test class pointed at its own stand-in).
     */
    public static void pointAppAt(int port) throws IllegalAccessException {
        // Only Constants' own declared fields are scanned; each is static, so it is read and
        // written with a null receiver.
        for (Field field : Constants.class.getDeclaredFields()) {
            // Final fields are skipped because Field.set throws IllegalAccessException on a static
            // final field.
            if (field.getType() != String.class || !Modifier.isStatic(field.getModifiers())
                    || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            // A field holding null would throw at startsWith, so every non-final static String
            // here must already have a value.
            String url = (String) field.get(null);
            // The loopback prefix lets a later class or a per-test restart re-point a URL that
            // already targets an earlier server's port.
            if (url.startsWith(BACKEND_PREFIX) || url.startsWith("http://127.0.0.1:")) {
                // Only the leading host part is replaced and the path after it is kept; a URL on
                // port 41000 keeps its path and moves to port 52000 when called with 52000.
                field.set(null, url.replaceFirst("^( https://backend\\.courier-c\\.example/|http://127\\.0\\.0\\.1:\\d+/)",
                        "http://127.0.0.1:" + port + "/"));
            }
        }
    }

    /** Runs the main looper (where Volley answers) until the condition holds, or fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses the wall clock, not Robolectric's paused clock, because the server
        // answers on a real thread.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked only after the condition failed, so a condition already true on entry can
            // never time out.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Runs the queued main-looper tasks, which is where Volley posts delivered responses
            // and errors.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the network thread time to finish before the next pump.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final pump lets any work that the answer queued run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so a second next for the same start
        // finds nothing and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        // Compares fully qualified class names and uses the started class name as the failure
        // message.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        // Building from the captured intent keeps its extras; setup takes the activity through
        // create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app from its launcher: Splash, then the login screen. */
    public static LoginActivity startApp() {
        // Granted up front so permission checks in Splash and later screens pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Moves the paused main-looper clock two seconds ahead so any delayed task Splash posted
        // within that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, LoginActivity.class);
    }

    /** Types the credentials and taps login; returns the login screen after the answer came. */
    public static LoginActivity submitLogin(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        // The screen's listener is on btnLogin, so the tap goes through the real click path.
        login.findViewById(R.id.btnLogin).performClick();
        // Waits for the button to be visible again, which is taken as the sign that the login
        // request was answered.
        waitFor("the login answer", () -> login.findViewById(R.id.btnLogin).getVisibility() == View.VISIBLE);
        return login;
    }

    /** From the launcher to the main screen with the seeded driver. */
    public static MainActivity loginToMain() {
        // As in a new process: no employee record until this login's main screen loads it.
        selvotra.dv.ae.androidApp.utils.DataConstants.employeeModel = new selvotra.dv.ae.androidApp.model.ApiModels.EmployeeModel();
        // Fresh start every time, so each call records its own Splash and login starts.
        LoginActivity login = submitLogin(startApp(), DRIVER_USERNAME, DRIVER_PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        // getSingleEmployesData stays null on the fresh EmployeeModel set above until the main
        // screen's request fills it in.
        waitFor("the employee record", () -> selvotra.dv.ae.androidApp.utils.DataConstants.employeeModel.getSingleEmployesData() != null);
        return main;
    }

    /** Taps the drawer row with the given label and returns the screen it opens. */
    public static <T extends Activity> T openFromDrawer(MainActivity main, String label, Class<T> type) {
        RecyclerView drawer = main.findViewById(R.id.drawerRecycler);
        // Each position is bound through row, because a row off screen has no view until it is
        // scrolled to.
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            View row = row(drawer, i);
            android.widget.TextView text = row.findViewById(R.id.txtdrawer);
            if (text.getText().toString().equals(label)) {
                // The tap goes to the rldrawer child inside the row, not to the row view itself.
                row.findViewById(R.id.rldrawer).performClick();
                return next(main, type);
            }
        }
        // Reached when no row's label matches exactly, case and spaces included.
        throw new AssertionError("no drawer row " + label);
    }

    /** The row of a list at position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        // Pending adapter updates are applied first so that position refers to the current data.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        // The forced measure and layout with the list's own size make the scroll take effect at
        // once, so the holder at position exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Returns null when the position was never laid out, which the assert turns into a clear
        // failure.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text of the TextView with that id inside view. */
    public static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // such view exists.
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id on the screen. */
    public static String text(Activity screen, int id) {
        // Searches from the decor view, so views anywhere in the window are found, not only those
        // in the content layout.
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Picks date in the date picker that the screen shows (typed in its text-input mode, in that
     * input's format, then OK), with the device in French, so that the pick rests on no English
     * date text.
     */
    public static void pickDate(androidx.fragment.app.FragmentActivity screen, java.time.LocalDate date) {
        shadowOf(Looper.getMainLooper()).idle();
        // The screen must have shown its picker under the tag Date_picker, or the assert below
        // fails.
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("Date_picker");
        assertNotNull("no date picker shown", picker);
        android.app.Dialog dialog = picker.requireDialog();
        // The header toggle switches the picker from its calendar to text input so the date can be
        // typed.
        dialog.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.material.textfield.TextInputLayout input =
                dialog.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date);
        // In the input's own format: its placeholder, e.g. mm/dd/yyyy (dd/mm/yyyy under French).
        String pattern = input.getPlaceholderText().toString().replace('m', 'M');
        input.getEditText().setText(date.format(java.time.format.DateTimeFormatter.ofPattern(pattern)));
        // The default locale is French only while OK is handled, and finally restores it even if
        // the click throws.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.FRENCH);
        try {
            dialog.findViewById(com.google.android.material.R.id.confirm_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** In a picker list of choice rows (recycler_item_driver_status): waits for the choices and taps the named one. */
    public static void choose(RecyclerView choices, String name) {
        // The adapter may be set or filled only after a network answer, so the loop starts once at
        // least one row exists.
        waitFor("the choices", () -> choices.getAdapter() != null && choices.getAdapter().getItemCount() > 0);
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            // row is called again for the tap because each call scrolls and lays out anew, so the
            // second call returns the row bound now.
            if (text(row(choices, i), R.id.statusdriver).equals(name)) {
                row(choices, i).findViewById(R.id.rlstatus).performClick();
                return;
            }
        }
        // Reached when no choice has exactly that text.
        throw new AssertionError("no choice " + name);
    }

    /** A small real JPEG, as a camera hands back (ShadowCamera's is empty). */
    public static byte[] jpeg() {
        // A 40×30 RGB image, black because its pixels start at zero; a type without alpha is used
        // because ImageIO cannot write alpha to JPEG.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (java.io.IOException e) {
            // A write into memory is not expected to fail, so any IOException fails the test.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /** Taps an empty photo slot and hands the screen a capture the way NewCameraActivity returns it. */
    public static void takePhoto(Activity screen, View slot) {
        // Cameras are registered before the tap so the camera screen the slot opens can find one.
        addCameras();
        slot.performClick();
        // The for-result record keeps the request code, which receiveResult needs to route the
        // answer to the screen's onActivityResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the camera did not open", camera);
        assertTrue(camera.intent.getComponent().getClassName().endsWith(".NewCameraActivity"));
        // The image bytes go into the shared DataConstants.cameradata before the result is
        // delivered, because the result intent only carries the success extra.
        selvotra.dv.ae.androidApp.utils.DataConstants.cameradata = jpeg();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("newcamera", "success"));
    }

    /** The device's cameras: 0 at the back, 1 at the front. */
    public static void addCameras() {
        // Ids 0 and 1 double as facing values: 0 is CAMERA_FACING_BACK and 1 is
        // CAMERA_FACING_FRONT.
        for (int id = 0; id < 2; id++) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            info.facing = id;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** Clocks the driver in on the Clock In screen with four photos; returns once today's punch is listed. */
    public static void clockIn(MainActivity main) {
        selvotra.dv.ae.androidApp.activities.ClockInActivity clockIn =
                openFromDrawer(main, "Clock In", selvotra.dv.ae.androidApp.activities.ClockInActivity.class);
        clockIn.findViewById(R.id.btnclockin).performClick();
        // Lets the bottom sheet that the button opens attach, so its static slot views exist
        // before they are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The four slots are static views on UserClockPunchBSF and are filled in order.
        takePhoto(clockIn, selvotra.dv.ae.androidApp.BottomSheetDialogue.UserClockPunchBSF.btnProofOfDelivery1);
        takePhoto(clockIn, selvotra.dv.ae.androidApp.BottomSheetDialogue.UserClockPunchBSF.btnProofOfDelivery2);
        takePhoto(clockIn, selvotra.dv.ae.androidApp.BottomSheetDialogue.UserClockPunchBSF.btnProofOfDelivery3);
        takePhoto(clockIn, selvotra.dv.ae.androidApp.BottomSheetDialogue.UserClockPunchBSF.btnProofOfDelivery4);
        // The submit button is reached through the slot's root view, which is the sheet's layout.
        selvotra.dv.ae.androidApp.BottomSheetDialogue.UserClockPunchBSF.btnProofOfDelivery1.getRootView()
                .findViewById(R.id.btnclockPunuhfile).performClick();
        // ISO text in yyyy-MM-dd form; a punch counts when its clock date starts with it, so a
        // date with a time part still matches.
        String today = java.time.LocalDate.now().toString();
        waitFor("today's punch", () -> selvotra.dv.ae.androidApp.utils.DataConstants.allClockInModelList.stream()
                .anyMatch(p -> p.getClockDate().startsWith(today)));
    }
}
