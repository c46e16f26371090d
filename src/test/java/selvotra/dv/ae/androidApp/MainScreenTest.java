/*
 * Logs in through the shared support class and checks what the main screen does once its data has
 * arrived. The first employee detail supplies the vehicle text, a DialogueService start is queued,
 * the static instance points at the shown activity, and the drawer can open another screen. The
 * second test walks the drawer rows from last to first and checks each row's visibility against
 * its label.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selvotra.dv.ae.androidApp.Services.DialogueService;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.activities.MealActivity;
import selvotra.dv.ae.androidApp.model.ApiModels.SingleEmployeeDataDetails;
import selvotra.dv.ae.androidApp.utils.DataConstants;

/** The main screen loads the driver's record, lists every screen and starts DialogueService. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void loadsTheEmployeeListsTheScreensAndOpensOne() {
        MainActivity main = loginToMain();
        // The record is read from the static DataConstants.employeeModel rather than from a view,
        // so this checks that login filled that shared model before the screen drew from it.
        SingleEmployeeDataDetails details = DataConstants.employeeModel.getSingleEmployesData().getSingleEmployeeDataDetails().get(0);
        assertEquals(501, details.getVehicleId());
        assertTrue(((TextView) main.findViewById(R.id.txtemployee)).getText().toString().contains(details.getVehicleCode()));
        // getNextStartedService takes the oldest unread intent from the shadow application's queue
        // of started services, so DialogueService must be the first service started in this test.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DialogueService.class.getName(), service.getComponent().getClassName());
        assertTrue(main == MainActivity.getInstance());
        openFromDrawer(main, "Meal", MealActivity.class);
    }

    @Test
    public void afterScrollingTheDrawerToItsEndAndBackOnlyFinesAndExpensesAreHidden() {
        RecyclerView drawer = loginToMain().findViewById(R.id.drawerRecycler);
        // Going from the last index down reaches rows only after the end of the list, so a view
        // reused from a Fines or Expenses row must have its visibility set again when it is bound.
        for (int i = drawer.getAdapter().getItemCount() - 1; i >= 0; i--) {
            View row = row(drawer, i);
            String label = text(row, R.id.txtdrawer);
            boolean hidden = label.equals("Fines") || label.equals("Expenses");
            // The label is the assertion message, so a failure names the row that is wrong.
            assertEquals(label, hidden ? View.GONE : View.VISIBLE, row.findViewById(R.id.rldrawer).getVisibility());
        }
    }
}
