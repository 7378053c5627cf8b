/*
 * Drives the rebate screens against a stub server: collecting rebate into the balance, refusals
 * for a too large or empty amount, a forced server error, the tier table with its rules, filtered
 * transactions and a day's payout details. Before each test setUp seeds three bets for the member,
 * two today and one ten days back, and tearDown stops the server. Each test reaches its screen
 * through open, which goes from the logged-in home screen to RebateActivity, taps a menu row when
 * needed and waits on the fragment shown in the container; current reads that fragment again on
 * every call.
 */
package app.rebate;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;


import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Rebate.RebateActivity;
import com.live.jim.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.AffiliateRoutes;
import stub.StubServer;

/** Job 9: the rebate screens, opened from the home screen's rebate panel by a member who has bet. */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {
    private StubServer server;
    private StubServer.Account member;
    /**
     * Set by open and read by current and the tests, so open must run before either.
     */
    private RebateActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "alice");
        AffiliateRoutes.bet(member, LocalDate.now(), "SL1", "PG_TIGER", 6000);
        AffiliateRoutes.bet(member, LocalDate.now(), "SL1", "PG_NEKO", 1000);
        AffiliateRoutes.bet(member, LocalDate.now().minusDays(10), "LC1", "EVO", 2000);
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    /** Logs the member in, taps the rebate panel and opens the menu's section (the first is shown at once). */
    private <T extends Fragment> T open(int section) {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.rebateLayout.performClick();
        activity = AppTestSupport.follow(home, RebateActivity.class);
        // Section 0 needs no tap; for the others the wait asks for more children than the index,
        // so getChildAt(section) is bound when tapped.
        if (section > 0) {
            AppTestSupport.waitFor("the menu", () -> activity.binding.menuList.getChildCount() > section);
            activity.binding.menuList.getChildAt(section).performClick();
        }
        // Waits for both the fragment and its view, since callers go straight to its binding.
        AppTestSupport.waitFor("the section", () -> current() != null && current().getView() != null);
        return current();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T current() {
        // The unchecked cast lets each caller assign the fragment type it expects; a different
        // fragment fails with ClassCastException where the result is assigned.
        return (T) activity.getSupportFragmentManager().findFragmentById(activity.binding.fragmentContainer.getId());
    }

    private static void waitForRows(String what, java.util.function.Supplier<ListAdapter> adapter, int rows) {
        // The adapter and its count are read afresh on each poll, since the list can receive a new
        // adapter when data arrives.
        AppTestSupport.waitFor(what, () -> adapter.get() != null && adapter.get().getCount() == rows);
    }

    private static String lastNotice() {
        // Joins all visible text of the newest dialog, so tests match notices with contains.
        return AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private MyRebateFragment collect(String amount) {
        MyRebateFragment f = open(0);
        // The amount is typed only after the available rebate has loaded.
        AppTestSupport.waitFor("the rebate", () -> f.availableRebate != null);
        f.binding.customInput.setText(amount);
        // The icon image is the collect button on this screen.
        f.binding.iconImage.performClick();
        return f;
    }

    @Test
    public void collectMovesRebateIntoTheBalance() {
        MyRebateFragment f = collect("20");
        // Collecting 20 leaves 36.00 available, so 56.00 was available before; 36.00 + 20 = 56.00
        // is also what emailInput shows after actionImage is tapped.
        AppTestSupport.waitFor("the refreshed rebate", () -> f.binding.nameInput.getText().toString().equals("36.00"));
        activity.binding.actionImage.performClick();

        assertEquals("56.00", f.binding.emailInput.getText().toString());
        // The member starts at a balance of 0, so the header shows just the 20.00 collected.
        AppTestSupport.waitFor("the header's balance", () -> activity.binding.subtitleText.getText().toString().equals("20.00"));
    }

    @Test
    public void collectMoreThanAvailableIsRefused() {
        // 57 is one more than the 56.00 available, the smallest whole amount that must be refused.
        collect("57");
        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("more than the available rebate"));

        // The refusal leaves the member's server-side balance at its starting 0.
        assertEquals(0.0, member.balance, 0.001);
    }

    @Test
    public void collectWithAnEmptyAmountIsRefused() {
        collect("");

        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("The amount field is required."));
    }

    @Test
    public void aServerErrorShowsTheScreensErrorNotice() {
        // force makes this route answer 500 with the given body; the notice joins the screen's own
        // prefix, the status and the body.
        server.force("/api/mr/re/pe", 500, "Down for a moment");
        open(0);

        AppTestSupport.waitFor("the notice", () -> lastNotice().contains("My rebate server error. 500 Down for a moment"));
    }

    @Test
    public void rebateTableShowsTheTiersAndTheRulesListTheNonRebateGames() {
        RebateTableFragment f = open(1);
        // The slot tier table lists 3 rows.
        waitForRows("the slot tiers", () -> f.binding.listView.getAdapter(), 3);
        f.binding.iconImage.performClick();

        AppTestSupport.waitFor("the non-rebate games", () -> lastNotice().contains("Lucky Neko") && lastNotice().contains("Roma"));
    }

    @Test
    public void transactionsAreFilteredByPeriodAndType() {
        // Adds one collect record dated today, so the type filter has a row of its own kind to
        // pick out.
        member.extra.put("rebate_collects", new ArrayList<>(List.of(
                Map.of("date", LocalDate.now().toString(), "code", "RC0001", "amount", 5.0))));
        RebateTxnFragment f = open(2);
        AppTestSupport.waitFor("the filters", () -> f.binding.spinnerTwo.getAdapter() != null);
        // Filling the spinners starts more loads of today's rows (one more per spinner under
        // Robolectric): each change, and each read, waits until every load begun so far is answered.
        AppTestSupport.settle();
        // Selection 2 on the period spinner shows 3 rows.
        f.binding.spinnerOne.setSelection(2);
        AppTestSupport.settle();
        assertEquals(3, f.binding.listView.getAdapter().getCount());
        // Selection 2 on the type spinner then leaves only the collect record added above.
        f.binding.spinnerTwo.setSelection(2);
        AppTestSupport.settle();

        assertEquals(1, f.binding.listView.getAdapter().getCount());
        assertEquals("RC0001", ((RebateTxn) f.binding.listView.getAdapter().getItem(0)).code);
    }

    @Test
    public void aTypeWithNoTransactionsEmptiesTheList() {
        RebateTxnFragment f = open(2);
        AppTestSupport.waitFor("the filters", () -> f.binding.spinnerTwo.getAdapter() != null);
        AppTestSupport.settle();
        // Without an added collect, today's list holds one row, and the type at selection 2 has
        // none of it.
        assertEquals(1, f.binding.listView.getAdapter().getCount());
        f.binding.spinnerTwo.setSelection(2);
        AppTestSupport.settle();

        assertEquals(0, f.binding.listView.getAdapter().getCount());
    }

    @Test
    public void payoutDetailsListTheDaysGames() {
        RebatePayoutFragment f = open(3);
        // Today's slot bets give one payout row, whose details button is tapped.
        waitForRows("today's slot payout", () -> f.binding.rebatePayoutLV.getAdapter(), 1);
        f.binding.rebatePayoutLV.getChildAt(0).findViewById(R.id.detailsIV).performClick();

        // The details dialog must list the game's name and its amount.
        AppTestSupport.waitFor("the details", () -> lastNotice().contains("Fortune Tiger") && lastNotice().contains("48.00"));
    }
}
