/*
 * Drives the meal screen for a clocked-in driver. The first test checks the fields shown for
 * today's punch, then picks a meal out and a meal return through the time picker and follows the
 * button from Meal out to Meal Return to hidden. The second sets the default locale to Arabic and
 * expects the driver with no punch today to get the not-found text. openMeal and pickTime are
 * static so MealRulesTest can reuse them, and both wait through waitFor before returning.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.activities.MealActivity;

/** Meal out, then meal return, on the punch the driver clocked in with today. */
@RunWith(RobolectricTestRunner.class)
public class MealTest extends AppTestSupport {

    @Test
    public void mealOutThenMealReturnAreStoredAndTheButtonFollows() {
        MainActivity main = loginToMain();
        clockIn(main);
        MealActivity meal = openMeal(main);
        assertEquals("Omar Haddad", text(meal, R.id.namemeal));
        assertEquals("VAN-501", text(meal, R.id.vehicialmeal));
        assertEquals("Al Quoz Station", text(meal, R.id.stationmeal));
        assertEquals("Present", text(meal, R.id.statusmeal));
        assertEquals("---", text(meal, R.id.clockoutMeal));
        assertEquals("---", text(meal, R.id.Vmealout));
        assertEquals("Meal out", text(meal, R.id.btnmeallock));

        // The 24-hour pick of 12:30 is shown back in 12-hour form as 12:30 PM.
        pickTime(meal, 12, 30);
        waitFor("the meal out", () -> text(meal, R.id.btnmeallock).equals("Meal Return"));
        assertEquals("12:30 PM", text(meal, R.id.Vmealout));
        assertEquals("---", text(meal, R.id.Vmealreturn));
        assertEquals(View.VISIBLE, meal.findViewById(R.id.btnmeallock).getVisibility());

        // 13:05 is later than the 12:30 meal out, so it is accepted and shown as 01:05 PM.
        pickTime(meal, 13, 5);
        waitFor("the meal return", () -> !text(meal, R.id.Vmealreturn).equals("---"));
        assertEquals("01:05 PM", text(meal, R.id.Vmealreturn));
        assertEquals("12:30 PM", text(meal, R.id.Vmealout));
        // With both times stored the button is hidden, so no third time can be picked.
        assertEquals(View.GONE, meal.findViewById(R.id.btnmeallock).getVisibility());
    }

    @Test
    public void underAnArabicLocaleOnlyTodaysPunchesAreAskedFor() {
        // Locale.setDefault changes the whole JVM, so the old value is kept and restored in
        // finally; otherwise later tests in the same run would format with Arabic digits.
        Locale old = Locale.getDefault();
        try {
            // Number formatting under this default can give Arabic-Indic digits; the screen is
            // still expected to ask only for today's punches, so this driver, whose punches are on
            // earlier days, gets the not-found text.
            Locale.setDefault(new Locale("ar")); // Arabic-Indic digits
            // The second seeded driver has punches on earlier days only.
            MealActivity meal = openMeal(next(submitLogin(startApp(), "driver2", "Driver@456"), MainActivity.class));
            assertEquals("Meal Not Found", text(meal, R.id.txtmeal));
        } finally {
            Locale.setDefault(old);
        }
    }

    /** Opens the meal screen from the drawer and waits for today's punch to be shown. */
    static MealActivity openMeal(MainActivity main) {
        MealActivity meal = openFromDrawer(main, "Meal", MealActivity.class);
        // The wait ends on either outcome: the meal layout shown for a punch, or any text in
        // txtmeal such as Meal Not Found. This lets one helper serve both cases.
        waitFor("today's punch", () -> meal.findViewById(R.id.llmeal).getVisibility() == View.VISIBLE
                || !text(meal, R.id.txtmeal).isEmpty());
        return meal;
    }

    /** Taps the meal button and sets the time picker to hour:minute as the driver would. */
    static void pickTime(MealActivity meal, int hour, int minute) {
        meal.findViewById(R.id.btnmeallock).performClick();
        // The tap must show a TimePickerDialog as the latest dialog; the cast fails if anything
        // else appears.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's hour and minute, and the positive button then passes them
        // to the screen's listener as a driver's confirm would.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is always true, so the call is used for the waiting it does, letting work
        // queued by the confirm run before the caller reads the screen.
        waitFor("the picked time", () -> true);
    }
}
