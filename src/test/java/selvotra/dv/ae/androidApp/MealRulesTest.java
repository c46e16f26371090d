/*
 * Checks two refusals on the meal screen, reusing MealTest's openMeal and pickTime helpers. The
 * first logs in as a driver with no punch today and expects the not-found text, with the meal
 * layout and its button hidden. The second posts a clock punch straight through WsInvokerSingleton
 * and waits for its callback. It then stores a meal out at 12:30 and tries two earlier return
 * times; each must bring up the same toast, and reopening the screen must show that no return was
 * stored.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static selvotra.dv.ae.androidApp.MealTest.openMeal;
import static selvotra.dv.ae.androidApp.MealTest.pickTime;

import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import selvotra.dv.ae.androidApp.activities.LoginActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.activities.MealActivity;
import selvotra.dv.ae.androidApp.utils.DataConstants;
import selvotra.dv.ae.androidApp.utils.VolleyCallBack;
import selvotra.dv.ae.androidApp.utils.WsInvokerSingleton;

/** Meal rules: no punch today, and a meal return that is not later than the meal out. */
@RunWith(RobolectricTestRunner.class)
public class MealRulesTest extends AppTestSupport {

    @Test
    public void withoutAPunchTodayTheScreenSaysMealNotFound() {
        // The second seeded driver, who never clocks in here.
        LoginActivity login = submitLogin(startApp(), "driver2", "Driver@456");
        MainActivity main = next(login, MainActivity.class);
        MealActivity meal = openMeal(main);
        assertEquals("Meal Not Found", text(meal, R.id.txtmeal));
        assertEquals(View.GONE, meal.findViewById(R.id.llmeal).getVisibility());
        assertEquals(View.GONE, meal.findViewById(R.id.btnmeallock).getVisibility());
    }

    @Test
    public void aMealReturnNotLaterThanTheMealOutIsRefused() {
        MainActivity main = loginToMain();
        // An AtomicBoolean because the flag is set inside the anonymous callback and read by the
        // polling lambda, and neither may assign a plain local.
        AtomicBoolean punched = new AtomicBoolean();
        WsInvokerSingleton.getInstance().POST_API_Drivers_AddDriverClockPunch(main, DataConstants.userModel.getEmplyeeId(), 1,
                new VolleyCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        punched.set(true);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Throwing makes a failed punch an error in the test instead of leaving
                        // the flag unset.
                        throw new AssertionError(error);
                    }
                });
        waitFor("the clock-in", punched::get);
        MealActivity meal = openMeal(main);
        pickTime(meal, 12, 30);
        // The button switching to Meal Return is the sign waited on that the meal out was saved.
        waitFor("the meal out", () -> text(meal, R.id.btnmeallock).equals("Meal Return"));

        // 12:10 is earlier than the 12:30 meal out, so the screen must refuse it with a toast.
        pickTime(meal, 12, 10);
        assertEquals("Time must me greater then previous time", ShadowToast.getTextOfLatestToast());
        // Resetting clears the latest-toast record, so the next check can pass only if the 11:45
        // pick shows the toast again rather than matching the one left by 12:10.
        ShadowToast.reset();
        pickTime(meal, 11, 45);
        assertEquals("Time must me greater then previous time", ShadowToast.getTextOfLatestToast());
        // A fresh screen loads from the stored punch, so the empty return and the unchanged button
        // show that neither refused time was saved.
        MealActivity reopened = openMeal(main);
        assertEquals("---", text(reopened, R.id.Vmealreturn));
        assertEquals("Meal Return", text(reopened, R.id.btnmeallock));
    }
}
