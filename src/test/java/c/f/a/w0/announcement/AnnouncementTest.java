package c.f.a.w0.announcement;

import static org.junit.Assert.assertEquals;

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

        AppTestSupport.waitFor("the list", () -> list(home) != null && list(home).adapter != null);
        AnnouncementFragment list = list(home);
        RecyclerView rows = list.binding.announcementList;
        AppTestSupport.waitFor("the rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        AppTestSupport.waitFor("the detail", () -> list.detailFragment.binding != null && list.detailFragment.isResumed());
        assertEquals("Welcome", list.detailFragment.binding.secondText.getText().toString());
        assertEquals("Welcome, players from Malaysia!", list.detailFragment.binding.firstText.getText().toString());
        assertEquals(View.INVISIBLE, rows.getVisibility());

        list.binding.backButton.performClick();

        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    private static AnnouncementFragment list(MainActivity home) {
        return (AnnouncementFragment) home.getSupportFragmentManager().findFragmentByTag("Announcement");
    }
}
