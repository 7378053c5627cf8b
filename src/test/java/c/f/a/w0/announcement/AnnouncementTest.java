/*
 * Drives the announcement panel of MainActivity: opening the list from the home screen, opening
 * the first announcement, closing the panel before its list arrives, and recreating the activity
 * with the list or a detail open. The list fragment is found by tag in the activity's fragment
 * manager, and the detail by tag in the list's child manager, through the two helpers at the end.
 * Each test gets a fresh StubServer and stops it only after AppTestSupport.settle has drained the
 * app's calls and image loads.
 */
package c.f.a.w0.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** Job 15: the announcement panel's list and an announcement's detail. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    @Test
    public void thePanelListsTheCountrysAnnouncementsAndOpensOne() {
        MainActivity home = AppTestSupport.startHome();

        home.binding.announcementLayout.performClick();

        // The fragment is attached before its adapter is set, so both are waited for; reading the
        // adapter earlier could give null.
        AppTestSupport.waitFor("the list", () -> list(home) != null && list(home).adapter != null);
        AnnouncementFragment list = list(home);
        RecyclerView rows = list.binding.announcementList;
        // Rows exist only after the list has been laid out on the looper, hence this second wait.
        AppTestSupport.waitFor("the rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        AppTestSupport.waitFor("the detail", () -> list.detailFragment.binding != null && list.detailFragment.isResumed());
        assertEquals("Welcome", list.detailFragment.binding.secondText.getText().toString());
        assertEquals("Welcome, players from Malaysia!", list.detailFragment.binding.firstText.getText().toString());
        // While the detail is shown the list is INVISIBLE rather than GONE, and the back button
        // must make it VISIBLE again.
        assertEquals(View.INVISIBLE, rows.getVisibility());

        list.binding.backButton.performClick();

        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    @Test
    public void closingThePanelBeforeTheListArrivesKeepsTheHomeScreen() {
        MainActivity home = AppTestSupport.startHome();

        // The panel is shown and asks for the list; it is closed before the answer.
        home.binding.announcementLayout.performClick();
        // Committing the transaction now lets list(home) find the fragment on the next line
        // without running the looper.
        home.getSupportFragmentManager().executePendingTransactions();
        list(home).binding.closeButton.performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        // Running the looper after the close lets any answer to the list request arrive once the
        // panel is already gone, which is the case this test covers.
        AppTestSupport.settle();

        assertNull(list(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void thePanelListsAgainAfterTheScreenIsRecreated() {
        MainActivity home = AppTestSupport.startHome();
        home.binding.announcementLayout.performClick();
        AppTestSupport.waitFor("the list", () -> list(home) != null && list(home).adapter != null);

        // The returned activity is a new instance, so every fragment lookup after this goes
        // through it.
        MainActivity again = AppTestSupport.recreate(home);

        AppTestSupport.waitFor("the list again", () -> list(again) != null && list(again).adapter != null);
        assertEquals(3, list(again).adapter.getItemCount());
    }

    @Test
    public void anOpenAnnouncementIsShownAgainAfterTheScreenIsRecreated() {
        MainActivity home = AppTestSupport.startHome();
        home.binding.announcementLayout.performClick();
        AppTestSupport.waitFor("the list", () -> list(home) != null && list(home).adapter != null);
        RecyclerView rows = list(home).binding.announcementList;
        AppTestSupport.waitFor("the rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.waitFor("the detail", () -> list(home).detailFragment.binding != null && list(home).detailFragment.isResumed());

        MainActivity again = AppTestSupport.recreate(home);

        // The detail is found by its tag in the new list's child manager; list(again) is checked
        // first so detail(again) never dereferences a null list.
        AppTestSupport.waitFor("the detail again", () -> list(again) != null && detail(again) != null && detail(again).isResumed());
        assertEquals("Welcome", detail(again).binding.secondText.getText().toString());
        assertEquals("Welcome, players from Malaysia!", detail(again).binding.firstText.getText().toString());
    }

    private static AnnouncementDetailFragment detail(MainActivity home) {
        return (AnnouncementDetailFragment) list(home).getChildFragmentManager().findFragmentByTag("ANNOUNCEMENT_FRAGMENT_TAG");
    }

    private static AnnouncementFragment list(MainActivity home) {
        return (AnnouncementFragment) home.getSupportFragmentManager().findFragmentByTag("Announcement");
    }
}
