package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import selvotra.dv.ae.androidApp.activities.VehicialHistoryActivity;

/** J10: the vehicle handovers of the last seven days, and the date filter. */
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
        typeDate(history, twoWeeksAgo);
        assertEquals(twoWeeksAgo.toString(), text(filter.getWindow().getDecorView(), R.id.edtFromgetexpense));
        RecyclerView.Adapter<?> before = list.getAdapter();
        filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
        waitFor("the wider list", () -> list.getAdapter() != before);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aDatePickedInFrenchFiltersTheList() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            VehicialHistoryActivity history = openFromDrawer(loginToMain(), "Vehicle History", VehicialHistoryActivity.class);
            RecyclerView list = history.findViewById(R.id.VehicialRecycler);
            waitFor("the handovers", () -> list.getAdapter() != null);
            history.findViewById(R.id.rlfilterV).performClick();
            Dialog filter = ShadowDialog.getLatestDialog();
            filter.findViewById(R.id.edtFromgetexpense).performClick();
            pickDate(history, LocalDate.now().minusDays(14));
            assertEquals(LocalDate.now().minusDays(14).toString(), text(filter.getWindow().getDecorView(), R.id.edtFromgetexpense));
            RecyclerView.Adapter<?> before = list.getAdapter();
            filter.findViewById(R.id.SubmitFiltergetExpense).performClick();
            waitFor("the wider list", () -> list.getAdapter() != before);
            assertEquals(4, list.getAdapter().getItemCount());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * In the open date picker, switches to text input, types the date (the en-US short form that
     * the picker's field expects) and confirms.
     */
    private static void typeDate(VehicialHistoryActivity activity, LocalDate date) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Date_picker");
        View root = picker.requireDialog().getWindow().getDecorView();
        root.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout field = root.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date);
        field.getEditText().setText(date.format(DateTimeFormatter.ofPattern("M/d/yy", Locale.US)));
        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
