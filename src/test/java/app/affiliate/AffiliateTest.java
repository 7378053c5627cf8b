/*
 * Robolectric tests of the affiliate screens against a StubServer, where member alice has two
 * downlines, bob and carol, each with one bet. Every test reaches a section by logging in, tapping
 * the home screen's affiliate panel and picking a menu row. The helpers poll with
 * AppTestSupport.waitFor until views, adapters or dialogs reach the expected state. server.force
 * makes a route answer with an error so the notice it shows can be checked.
 */
package app.affiliate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;


import com.ixvevel.lg.Affiliate.AffiliateActivity;
import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.AffiliateRoutes;
import stub.StubServer;

/** Job 8: the affiliate screens, opened from the home screen's affiliate panel by a member with two downlines. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateTest {
    private StubServer server;
    private StubServer.Account member;
    private AffiliateActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "alice");
        // bob's bet is dated today and carol's three days back, which the turnover test relies on
        // when only bob's stake shows for the period.
        AffiliateRoutes.bet(downline("bob"), LocalDate.now(), "SL1", "PG_TIGER", 8000);
        AffiliateRoutes.bet(downline("carol"), LocalDate.now().minusDays(3), "LC1", "EVO", 12000);
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    private StubServer.Account downline(String name) {
        StubServer.Account d = AppTestSupport.member(server, name);
        // Each new account gets alice as its referrer.
        d.extra.put("referrer", member.username);
        return d;
    }

    /** Logs the member in, taps the affiliate panel and opens the menu's section (the first is shown at once). */
    private <T extends Fragment> T open(int section) {
        // Each call starts from a fresh home screen and leaves the opened AffiliateActivity in the
        // field activity, which current() reads.
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.affiliateLayout.performClick();
        activity = AppTestSupport.follow(home, AffiliateActivity.class);
        // Section 0 opens by itself. For any other section, the menu must have more than section
        // children before getChildAt(section) can return that row.
        if (section > 0) {
            AppTestSupport.waitFor("the menu", () -> activity.binding.menuList.getChildCount() > section);
            activity.binding.menuList.getChildAt(section).performClick();
        }
        // Waits for both the fragment and its view, because the fragment swap and its layout
        // happen after the tap returns.
        AppTestSupport.waitFor("the section", () -> current() != null && current().getView() != null);
        return current();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T current() {
        // The cast is unchecked, so a caller that asks for the wrong fragment type fails with
        // ClassCastException at its own assignment.
        return (T) activity.getSupportFragmentManager().findFragmentById(activity.binding.fragmentContainer.getId());
    }

    private static void waitForRows(String what, java.util.function.Supplier<ListAdapter> adapter, int rows) {
        // The adapter is fetched again on every poll, because the list may have none yet, or may
        // get a new one, while loading.
        AppTestSupport.waitFor(what, () -> adapter.get() != null && adapter.get().getCount() == rows);
    }

    private static String lastNotice() {
        // Reads every visible text of the most recently shown dialog, which is where the notices
        // appear.
        return AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void myAffiliateShowsTheLinkQrAndCommission() {
        MyAffiliateFragment f = open(0);
        AppTestSupport.waitFor("the link", () -> f.binding.affiliateLinkInput.length() > 0);

        // The link is the server's base URL plus the member's referral code.
        assertEquals(server.url() + "register?ref=AFALICE", f.binding.affiliateLinkInput.getText().toString());
        assertEquals("2", f.binding.memberRecruitedInput.getText().toString());
        assertEquals("100.00", f.availableCommission);
        assertNotNull(((android.graphics.drawable.BitmapDrawable) f.binding.qrCodeImage.getDrawable()).getBitmap());
    }

    @Test
    public void collectMovesCommissionIntoTheBalance() {
        MyAffiliateFragment f = open(0);
        AppTestSupport.waitFor("the commission", () -> f.availableCommission != null);
        // Collecting 30 of the 100.00 available should leave 70.00, and once the screen is closed
        // its label should show the 30.00 collected.
        f.binding.collectAmountInput.setText("30");
        f.binding.collectImage.performClick();
        AppTestSupport.waitFor("the refreshed commission", () -> f.binding.availableCommissionInput.getText().toString().equals("70.00"));
        activity.binding.closeImage.performClick();

        AppTestSupport.waitFor("the header's balance", () -> activity.binding.labelText.getText().toString().equals("30.00"));
    }

    @Test
    public void collectMoreThanAvailableShowsTheServersMessage() {
        MyAffiliateFragment f = open(0);
        AppTestSupport.waitFor("the commission", () -> f.availableCommission != null);
        // 500 is more than the 100.00 available, so the server refuses and the member's balance
        // stays at 0.
        f.binding.collectAmountInput.setText("500");
        f.binding.collectImage.performClick();
        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("more than the available commission"));

        assertEquals(0.0, member.balance, 0.001);
    }

    @Test
    public void collectWithNothingToCollectShowsTheServersMessage() {
        // A 100.00 collect already recorded today uses up the commission, so the available amount
        // loads as 0.00.
        member.extra.put("commission_collects", new java.util.ArrayList<>(java.util.List.of(
                java.util.Map.of("date", LocalDate.now().toString(), "code", "CC0001", "amount", 100.0))));
        MyAffiliateFragment f = open(0);
        AppTestSupport.waitFor("the commission", () -> "0.00".equals(f.availableCommission));
        f.binding.collectAmountInput.setText("1");
        f.binding.collectImage.performClick();

        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("There is no commission to collect."));
    }

    @Test
    public void aServerErrorShowsTheScreensErrorNotice() {
        // The my-affiliate route answers 500, and the notice must carry both the status and the
        // body.
        server.force("/api/mr/ae/myAe", 500, "Down for a moment");
        open(0);

        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("My affiliate server error. 500 Down for a moment"));
    }

    @Test
    public void downlineSearchFiltersByUsername() {
        AffiliateDownlineFragment f = open(1);
        waitForRows("the downlines", () -> f.binding.listView.getAdapter(), 2);
        // "CAR" matches carol despite the difference in case, leaving one of the two rows.
        f.binding.searchInput.setText("CAR");
        f.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals(1, f.binding.listView.getAdapter().getCount());
        assertEquals("carol", ((DownlineItem) f.binding.listView.getAdapter().getItem(0)).username);
    }

    @Test
    public void commissionTableShowsTheSelectedGroupsTiersAndExcludedGames() {
        CommissionTableFragment f = open(2);
        waitForRows("the tiers", () -> f.binding.listView.getAdapter(), 3);
        // Tapping the image shows the selected group's excluded games in a dialog.
        f.binding.imageView.performClick();

        AppTestSupport.waitFor("the excluded games", () -> lastNotice().contains("Lucky Neko"));
    }

    @Test
    public void commissionTransactionsListTheChosenPeriodsRows() {
        CommissionTransactionFragment f = open(3);
        AppTestSupport.waitFor("the periods", () -> f.binding.dateSpinner.getAdapter() != null);
        // Filling the spinners starts more loads of today's rows: the change, and the read, wait
        // until every load begun so far is answered.
        AppTestSupport.settle();
        // Switching to the second period must replace today's rows with that period's two rows.
        f.binding.dateSpinner.setSelection(1);
        AppTestSupport.settle();

        assertEquals(2, f.binding.listView.getAdapter().getCount());
        assertEquals("Commission", ((Transaction) f.binding.listView.getAdapter().getItem(0)).type);
    }

    @Test
    public void payoutShowsTheGroupsPayoutsForThePeriod() {
        PayoutFragment f = open(4);
        waitForRows("today's slot payout", () -> f.binding.payoutList.getAdapter(), 1);

        // The total and the single row both show 40.00, today's only slot payout.
        assertEquals("40.00", f.binding.totalCommValue.getText().toString());
        assertEquals("40.00", ((PayoutRecord) f.binding.payoutList.getAdapter().getItem(0)).commissionAmount);
    }

    @Test
    public void turnoverListsEachDownlinesStakeForThePeriod() {
        TurnoverFragment f = open(5);
        waitForRows("the turnover", () -> f.binding.listView.getAdapter(), 2);

        // bob's 8,000 stake from today counts, while carol's only bet is three days old, so her
        // row shows 0.00 for the period.
        assertEquals("8,000.00", ((TurnoverRecord) f.binding.listView.getAdapter().getItem(0)).validStake);
        assertEquals("0.00", ((TurnoverRecord) f.binding.listView.getAdapter().getItem(1)).validStake);
    }

    @Test
    public void aSearchAfterTheTurnoverFailedFindsNoOne() {
        server.force("/api/mr/ae/aeTr", 500, "Down for a moment");
        TurnoverFragment f = open(5);
        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("Affiliate turnover server error. 500 Down for a moment"));

        // The turnover list never loaded, so a search for bob finds no one and says "User not
        // found".
        f.binding.inputField.setText("bob");
        f.binding.rightIcon.performClick();

        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("User not found"));
    }

    @Test
    public void guidelineListsTheServersGuidelines() {
        GuidelineFragment f = open(6);
        waitForRows("the guidelines", () -> f.binding.optionList.getAdapter(), 3);

        assertEquals("Share your link", f.guidelines.get(0).title);
    }
}
