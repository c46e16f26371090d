/*
 * Runs the app's start path under Robolectric and checks that the login fields are present and
 * visible while llhrfix stays GONE.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selvotra.dv.ae.androidApp.activities.LoginActivity;

/** The app starts from its launcher and reaches the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartsTest extends AppTestSupport {

    @Test
    public void launcherLeadsToTheLoginScreen() {
        // Robolectric creates the manifest's Application before the test body runs, so this checks
        // that AppController is the one registered.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        LoginActivity login = startApp();
        assertEquals(View.VISIBLE, login.findViewById(R.id.etUsername).getVisibility());
        // instanceof is false for a missing view as well as for a view of another type, so either
        // case fails here.
        assertTrue(login.findViewById(R.id.etPassword) instanceof EditText);
        Button button = login.findViewById(R.id.btnLogin);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.llhrfix).getVisibility());
    }
}
