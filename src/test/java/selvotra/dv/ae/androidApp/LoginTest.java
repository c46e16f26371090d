/*
 * Robolectric tests of the login screen started by startApp. Valid credentials open the main
 * screen and fill the static DataConstants state. Empty fields raise field errors, the username
 * before the password. A wrong password shows a toast and keeps the screen, and the remember-me
 * box decides whether the next start refills the fields.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selvotra.dv.ae.androidApp.activities.LoginActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.utils.DataConstants;

/** Logging in, and the rules of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    @Test
    public void goodCredentialsStoreTheDriverAndOpenTheMainScreen() {
        // next confirms that MainActivity was started from the login screen, which must then be
        // finishing.
        LoginActivity login = submitLogin(startApp(), DRIVER_USERNAME, DRIVER_PASSWORD);
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The logged-in driver's employee id is 101, and a non-empty auth key is kept for later
        // calls.
        assertEquals(101, DataConstants.userModel.getEmplyeeId());
        assertFalse(DataConstants.AUTHKEY.isEmpty());
    }

    @Test
    public void emptyFieldsAreRefusedWithFieldErrors() {
        LoginActivity login = startApp();
        // Starting the screen registers it as the current context before any login.
        assertSame(login, DataConstants.Currentcontext);
        login.findViewById(R.id.btnLogin).performClick();
        // With both fields empty, only the username error is checked. The password error is
        // checked once a username is given.
        assertEquals("Enter username", ((EditText) login.findViewById(R.id.etUsername)).getError().toString());
        ((EditText) login.findViewById(R.id.etUsername)).setText(DRIVER_USERNAME);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Enter password", ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
        // No activity has started while a field was empty.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = submitLogin(startApp(), DRIVER_USERNAME, "wrong");
        // A rejected password gets the generic no-response toast, not a credentials message.
        assertEquals("Server did not respond. Please try later.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberMeRefillsTheFieldsAndUntickedClearsThem() {
        LoginActivity login = startApp();
        ((CheckBox) login.findViewById(R.id.cbRememberMe)).performClick();
        submitLogin(login, DRIVER_USERNAME, DRIVER_PASSWORD);

        LoginActivity again = startApp();
        assertTrue(((CheckBox) again.findViewById(R.id.cbRememberMe)).isChecked());
        assertEquals(DRIVER_USERNAME, ((EditText) again.findViewById(R.id.etUsername)).getText().toString());
        assertEquals(DRIVER_PASSWORD, ((EditText) again.findViewById(R.id.etPassword)).getText().toString());

        ((CheckBox) again.findViewById(R.id.cbRememberMe)).performClick();
        submitLogin(again, DRIVER_USERNAME, DRIVER_PASSWORD);
        LoginActivity third = startApp();
        assertFalse(((CheckBox) third.findViewById(R.id.cbRememberMe)).isChecked());
        assertEquals("", ((EditText) third.findViewById(R.id.etUsername)).getText().toString());
    }
}
