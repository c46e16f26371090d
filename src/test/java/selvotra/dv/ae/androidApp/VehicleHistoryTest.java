package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import selvotra.dv.ae.androidApp.activities.VehicialHistoryActivity;

/** The vehicle handovers of the last seven days, and the date filter. */
@RunWith(RobolectricTestRunner.class)
public class VehicleHistoryTest extends AppTestSupport {

    @Test
    public void listsTheLastSevenDaysHandoversAndTheDateFilterRefetches() {
        VehicialHistoryActivity history = openFromDrawer(loginToMain(), "Vehicle History", VehicialHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.VehicialRecycler);
        waitFor("the handovers", () -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US));
        assertEquals(yesterday + " 07:20 AM", text(newest, R.id.dateV));
        assertEquals("Fleet Desk", text(newest, R.id.from_driver_v));
        assertEquals("Vehicle taken over at the start of the shift", text(newest, R.id.comments_v));
        assertEquals("------", text(row(list, 2), R.id.comments_v)); // a handover without comments

        history.findViewById(R.id.rlfilterV).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtFromgetexpense).performClick();
        LocalDate twoWeeksAgo = LocalDate.now().minusDays(14);
        pickDate(history, twoWeeksAgo);
        assertEquals(twoWeeksAgo.toString(), text(filter.getWindow().getDecorView(), R.id.edtFromgetexpense));
        RecyclerView.Adapter<?> before = list.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        waitFor("the wider list", () -> list.getAdapter() != before);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
