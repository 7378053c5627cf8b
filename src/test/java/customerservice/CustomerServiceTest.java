/*
 * Drives the home screen's support panel under Robolectric against a stub server that is started
 * before each test and stopped after it. The first test follows the panel into the customer
 * service activity and checks the two contacts for MY. It checks that tapping a contact opens the
 * server's live chat link, that the FAQ tab loads the FAQ HTML into the web view, and that the
 * back button finishes the activity. The second test makes the FAQ endpoint fail and switches back
 * to contacts before that failure is handled, then expects the contacts page to stay shown with
 * the activity still open.
 */
package customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.CustomerService.CustomerServiceActivity;
import com.ixvevel.lg.MainActivity;
import com.live.jim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** Job 14: the home screen's support panel opens customer service for the chosen country: contacts, FAQ. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    /**
     * The unchecked cast takes the type the caller assigns to, so a wrong page throws
     * ClassCastException at the caller's assignment, not here. That is why the FAQ check waits
     * with instanceof before assigning.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(CustomerServiceActivity cs) {
        return (T) cs.getSupportFragmentManager().findFragmentById(R.id.csFragmentContainer);
    }

    /**
     * Rows are bound only after layout, so this waits until a holder exists at that adapter
     * position before reading its item view.
     */
    private static View row(RecyclerView list, int position) {
        AppTestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void contactsAndFaqOfTheChosenCountry() {
        MainActivity home = AppTestSupport.startHome();
        home.binding.supportLayout.performClick();
        CustomerServiceActivity cs = AppTestSupport.follow(home, CustomerServiceActivity.class);

        CustomerServiceFragment contacts = shown(cs);
        AppTestSupport.waitFor("the contacts", () -> contacts.adapter != null);
        assertEquals(2, contacts.adapter.getItemCount());
        String texts = AppTestSupport.visibleTexts(contacts.getView());
        assertTrue(texts, texts.contains("Live chat MY") && texts.contains("+60 1234 5678"));
        row(contacts.binding.itemList, 0).findViewById(R.id.contactNowBtn).performClick();
        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity hands it back for checking.
        Intent link = shadowOf(cs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.url() + "livechat/MY", link.getDataString());

        row(cs.findViewById(R.id.csMenuRV), 1).performClick();
        AppTestSupport.waitFor("the FAQ page", () -> shown(cs) instanceof FaqFragment);
        FaqFragment faq = shown(cs);
        AppTestSupport.waitFor("the FAQ", () -> faq.faqHtml != null);
        assertTrue(shadowOf(faq.binding.webView).getLastLoadDataWithBaseURL().data.contains("GNL FAQ Malaysia"));

        cs.findViewById(R.id.backBtn).performClick();
        assertTrue(cs.isFinishing());
    }

    @Test
    public void leavingTheFaqBeforeItsErrorArrivesKeepsTheContacts() {
        // The FAQ endpoint is made to answer 500 with this text, so the FAQ page's request ends in
        // an error.
        server.force("/api/crSe/fq", 500, "The FAQ is resting.");
        MainActivity home = AppTestSupport.startHome();
        home.binding.supportLayout.performClick();
        CustomerServiceActivity cs = AppTestSupport.follow(home, CustomerServiceActivity.class);
        AppTestSupport.settle();

        View contactsTab = row(cs.findViewById(R.id.csMenuRV), 0);
        View faqTab = row(cs.findViewById(R.id.csMenuRV), 1);

        // The FAQ page is shown and asks for the FAQ; the contacts tab is tapped before the answer.
        faqTab.performClick();
        // Running the pending transactions after each tap makes the FAQ page become shown and then
        // be replaced by contacts, before settle lets the failed answer be handled.
        cs.getSupportFragmentManager().executePendingTransactions();
        contactsTab.performClick();
        cs.getSupportFragmentManager().executePendingTransactions();
        AppTestSupport.settle();

        assertTrue(shown(cs) instanceof CustomerServiceFragment);
        // The late FAQ error must not close the activity once the contacts page has replaced the
        // FAQ page.
        assertFalse(cs.isFinishing());
    }
}
