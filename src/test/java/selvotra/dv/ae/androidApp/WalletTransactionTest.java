package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import selvotra.dv.ae.androidApp.activities.TranstionHistoryActivity;

/** The driver's wallet transactions, newest first, each balance carried to the next. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransactionTest extends AppTestSupport {

    @Test
    public void listsTheTransactionsWithTheirBalances() {
        TranstionHistoryActivity history = openFromDrawer(loginToMain(), "Transaction History", TranstionHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.wallet_trasntion_history);
        waitFor("the transactions", () -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.getDefault())),
                text(newest, R.id.dateTW));
        assertEquals("06:00 PM", text(newest, R.id.timeTW));
        assertEquals("Fine deduction", text(newest, R.id.txtcomments));
        assertEquals("1030", text(newest, R.id.txtpreviousbalance));
        assertEquals("-120", text(newest, R.id.txttranstionamount));
        assertEquals("910", text(newest, R.id.txtbalance));
        assertEquals("1030", text(row(list, 1), R.id.txtbalance));
        assertEquals("800", text(row(list, 5), R.id.txtbalance));
    }
}
