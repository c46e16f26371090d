/*
 * Checks the rostering requests screen opened from the drawer: six rows, the first row's date,
 * status and station, and a tap on its edit area that toasts the status. The second test replays
 * the back sequence by hand on two activities. It expects DataConstants.Currentcontext to end on
 * the main screen, so the rostering screen's pause and teardown must not leave it pointing
 * elsewhere.
 */
package selvotra.dv.ae.androidApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.activities.RoastingRequestsActivity;
import selvotra.dv.ae.androidApp.utils.DataConstants;

/** The rostering requests list; tapping a row's edit area shows its status. */
@RunWith(RobolectricTestRunner.class)
public class RosteringTest extends AppTestSupport {

    @Test
    public void listsTheEntriesAndATapShowsTheStatus() {
        RoastingRequestsActivity rostering = openFromDrawer(loginToMain(), "Rostering Requests", RoastingRequestsActivity.class);
        RecyclerView list = rostering.findViewById(R.id.roastingRecycler);
        assertEquals(6, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // These are the first seeded entry's values as the screen shows them.
        assertEquals("22 jul 2023", text(first, R.id.dater));
        assertEquals("done", text(first, R.id.statusr));
        assertEquals("fsd", text(first, R.id.stationr));
        first.findViewById(R.id.lledit).performClick();
        assertEquals("done", ShadowToast.getTextOfLatestToast());
    }

    /** Back: this screen pauses, the main screen resumes, then this one is destroyed. */
    @Test
    public void afterClosingTheScreenTheResumedMainScreenStaysCurrent() {
        MainActivity main = loginToMain();
        // setup runs create, start, postCreate, resume and visible, so this screen is the resumed
        // one before the replay begins.
        ActivityController<RoastingRequestsActivity> rostering = Robolectric.buildActivity(RoastingRequestsActivity.class).setup();
        rostering.pause();
        // onResume is protected, so reflection is used to resume the main screen between this
        // screen's pause and its destroy.
        ReflectionHelpers.callInstanceMethod(main, "onResume");
        // Stop and destroy come after the main screen has resumed, the order Android follows on
        // back.
        rostering.stop().destroy();
        assertSame(main, DataConstants.Currentcontext);
    }
}
