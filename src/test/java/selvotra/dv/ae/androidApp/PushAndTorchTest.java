/*
 * Exercises the push-notification handlers the app registers with the OneSignal library, and also
 * the torch screen. The foreground test starts DialogueService from the intent the main screen
 * queued and lets it run. It then feeds notifications through the registered foreground handler
 * via PushFromHost and expects a dialog showing the title and body. The opened-handler test
 * expects every tap to start the Splash activity in a new task, whether or not the payload names a
 * screen. The torch tests give the shadow system services a flash feature and a camera and toggle
 * the torch through TestActivity's button; without the feature they expect a toast instead.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.TextView;

import com.onesignal.PushFromHost;

import org.json.JSONObject;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvotra.dv.ae.androidApp.Services.DialogueService;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.activities.TestActivity;
import selvotra.dv.ae.androidApp.utils.DataConstants;

/** Push notifications in the foreground and when tapped; the torch screen. */
@RunWith(RobolectricTestRunner.class)
public class PushAndTorchTest extends AppTestSupport {

    @Test
    public void foregroundNotificationShowsTheDialogOverTheMainScreen() throws Exception {
        MainActivity main = loginToMain();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Building the service from the captured intent runs onCreate and then onStartCommand with
        // the intent the app sent, with flags 0 and start id 1.
        Robolectric.buildService(DialogueService.class, started).create().startCommand(0, 1);
        // Nine seconds of simulated main-looper time lets delayed work posted by the service run
        // before the handler is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNotNull("DialogueService registers its foreground handler", PushFromHost.foregroundHandler());

        // Swapping in a new employee model lets the later wait tell that the notification caused
        // the record to be loaded again.
        DataConstants.employeeModel = new selvotra.dv.ae.androidApp.model.ApiModels.EmployeeModel();
        // The payload carries ScreenId and id as extra data; this test checks only the dialog and
        // the reload, not what those values select.
        PushFromHost.foregroundHandler().notificationWillShowInForeground(PushFromHost.arriving(main,
                PushFromHost.payload("Route changed", "Load out at gate 3", new JSONObject().put("ScreenId", 7).put("id", 1))));
        // Idling runs the posted work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Route changed", ((TextView) dialog.findViewById(R.id.notiTitle)).getText().toString());
        assertEquals("Load out at gate 3", ((TextView) dialog.findViewById(R.id.notibody)).getText().toString());
        waitFor("the employee record refreshed", () -> DataConstants.employeeModel.getSingleEmployesData() != null);
        // The close view must dismiss the dialog.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        // The second notification has no extra data, and the handler must still show its dialog.
        PushFromHost.foregroundHandler().notificationWillShowInForeground(PushFromHost.arriving(main,
                PushFromHost.payload("Shift ends", "No extra data", null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shift ends", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notiTitle)).getText().toString());
    }

    @Test
    public void tappingANotificationReopensTheAppAtSplash() throws Exception {
        PushFromHost.openedHandler().notificationOpened(PushFromHost.opened(
                PushFromHost.payload("Route changed", "Load out at gate 3", new JSONObject().put("ScreenId", 7).put("id", 1))));
        // getNextStartedActivity takes the oldest unread intent from the shadow application's
        // queue of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("selvotra.dv.ae.androidApp.activities.Splash", intent.getComponent().getClassName());
        // An activity started from outside an activity needs FLAG_ACTIVITY_NEW_TASK, which is why
        // the handler's intent must carry it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without a ScreenId the tap still goes to Splash.
        PushFromHost.openedHandler().notificationOpened(PushFromHost.opened(
                PushFromHost.payload("Route changed", "No screen named", new JSONObject().put("id", 1))));
        assertEquals("selvotra.dv.ae.androidApp.activities.Splash",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void torchTogglesThroughTheCameraManager() throws Exception {
        // Both the feature and a camera with id "0" are set up, because the screen checks the
        // feature first and the shadow manager keeps torch mode per camera id.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameraManager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cameraManager).addCamera("0", characteristics);
        TestActivity torch = openFromDrawer(loginToMain(), "Torch", TestActivity.class);
        torch.findViewById(R.id.btnopenmaps).performClick();
        assertEquals("FlashLight is ON", ShadowToast.getTextOfLatestToast());
        // The shadow reports the mode the screen last set on camera "0" through the camera
        // manager.
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        torch.findViewById(R.id.btnopenmaps).performClick();
        assertEquals("FlashLight is OFF", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void torchWithoutAFlashSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        // The activity is built directly, with no login, because this path only needs the feature
        // check to fail before any camera is used.
        TestActivity torch = Robolectric.buildActivity(TestActivity.class).setup().get();
        torch.findViewById(R.id.btnopenmaps).performClick();
        assertEquals("No flash available on your device", ShadowToast.getTextOfLatestToast());
    }
}
