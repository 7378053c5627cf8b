/*
 * Robolectric tests of the bonus dialog opened from the home screen, with promotions served by a
 * StubServer for the guest's country. openBonus taps the bonus button and returns the fragment
 * tagged "Bonus". listTwo holds the groups and listOne the chosen group's promotions, and a
 * promotion's detail replaces the list until its content is tapped. Other cases cover the bold
 * selected group, a detail surviving a rebuild, a country with no promotions, and a server error.
 */
package app.bonus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.live.jim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Job 12: the home screen's bonus button shows the promotions of the guest's country, and a detail. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    private BonusDialogFragment openBonus(MainActivity home) {
        home.binding.bonusBtn.performClick();
        // The fragment may not be added yet when the click returns, so the tag lookup is polled
        // before the cast.
        AppTestSupport.waitFor("the bonus dialog", () -> home.getSupportFragmentManager().findFragmentByTag("Bonus") != null);
        return (BonusDialogFragment) home.getSupportFragmentManager().findFragmentByTag("Bonus");
    }

    private static View row(RecyclerView list, int position) {
        AppTestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // The wait above guarantees a holder, so itemView is read without a null check.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean bold(RecyclerView groups, int position) {
        Typeface face = ((TextView) row(groups, position).findViewById(R.id.titleTV)).getTypeface();
        // Bold is read from the style bits of the title's Typeface, and a row with no Typeface
        // counts as not bold.
        return face != null && (face.getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void promotionsListAndDetail() {
        BonusDialogFragment bonus = openBonus(AppTestSupport.startHome());
        AppTestSupport.waitFor("the promotions", () -> bonus.itemAdapter != null);

        // The "ALL" group, first and selected, lists every group's items.
        assertEquals(3, bonus.groups.size());
        assertEquals(3, bonus.itemAdapter.getItemCount());
        // The promotions request carries country_code=MY, the guest country these tests start
        // with.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("GET /api/ct/pn") && l.contains("country_code=MY")));

        // getNowBtn on row 1 opens that promotion's detail, which hides listOne and loads the
        // promotion's HTML into the WebView.
        row(bonus.binding.listOne, 1).findViewById(com.live.jim.R.id.getNowBtn).performClick();
        AppTestSupport.waitFor("the detail", () -> bonus.detailFragment.getView() != null);
        assertEquals(View.INVISIBLE, bonus.binding.listOne.getVisibility());
        assertTrue(shadowOf(bonus.detailFragment.binding.webView).getLastLoadDataWithBaseURL().data.contains("Malaysia first deposit 50%"));

        bonus.detailFragment.binding.contentLayout.performClick();
        // Tapping the content closes the detail, leaving no child fragments and making the list
        // visible again.
        AppTestSupport.waitFor("the list again", () -> bonus.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(View.VISIBLE, bonus.binding.listOne.getVisibility());

        bonus.binding.footerRow.performClick();
        // The footer row closes the whole dialog.
        AppTestSupport.waitFor("the dialog closed", () -> bonus.getDialog() == null);
    }

    @Test
    public void choosingAGroupLeavesOnlyItsRowBold() {
        BonusDialogFragment bonus = openBonus(AppTestSupport.startHome());
        AppTestSupport.waitFor("the promotions", () -> bonus.itemAdapter != null);
        // The first group, ALL, starts bold. Picking row 1 must move the bold to that row alone
        // and show its two promotions.
        assertTrue(bold(bonus.binding.listTwo, 0));

        row(bonus.binding.listTwo, 1).performClick();

        AppTestSupport.waitFor("the chosen group in bold", () -> bold(bonus.binding.listTwo, 1));
        assertFalse(bold(bonus.binding.listTwo, 0));
        assertEquals(2, bonus.itemAdapter.getItemCount());
    }

    @Test
    public void anOpenDetailOutlivesTheLobbyBeingRecreated() {
        MainActivity lobby = AppTestSupport.startHome();
        BonusDialogFragment bonus = openBonus(lobby);
        AppTestSupport.waitFor("the promotions", () -> bonus.itemAdapter != null);
        row(bonus.binding.listOne, 1).findViewById(R.id.getNowBtn).performClick();
        AppTestSupport.waitFor("the detail", () -> bonus.detailFragment.getView() != null);

        // a rotation: the system builds the lobby, the dialog and its detail page anew
        BonusDialogFragment again = (BonusDialogFragment) AppTestSupport.recreate(lobby).getSupportFragmentManager().findFragmentByTag("Bonus");
        // The rebuilt dialog's detail shows the same promotion without another tap.
        assertTrue(shadowOf(again.detailFragment.binding.webView).getLastLoadDataWithBaseURL().data.contains("Malaysia first deposit 50%"));
        again.detailFragment.binding.contentLayout.performClick();
        AppTestSupport.waitFor("the list again", () -> again.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(View.VISIBLE, again.binding.listOne.getVisibility());
        // Once the detail is closed, the rebuilt dialog loads its promotions again, all three of
        // them.
        AppTestSupport.waitFor("the promotions again", () -> again.itemAdapter != null);
        assertEquals(3, again.itemAdapter.getItemCount());
    }

    @Test
    public void aCountryWithoutPromotionsShowsNoList() {
        MainActivity home = AppTestSupport.startHome();
        // Setting the deposit source's code to ID makes the request ask for a country the stub has
        // no promotions for.
        home.depositSource.code = "ID";
        BonusDialogFragment bonus = openBonus(home);
        // The loading dialog being hidden marks the answer as handled, and with no promotions no
        // adapter is made.
        AppTestSupport.waitFor("the answer", () -> !bonus.loadingDialog.isShowing());

        assertEquals(0, bonus.promotions.length());
        assertNull(bonus.itemAdapter);
    }

    @Test
    public void aServerErrorShowsItsMessage() {
        server.force("/api/ct/pn", 500, "Promotions are down");
        BonusDialogFragment bonus = openBonus(AppTestSupport.startHome());
        AppTestSupport.waitFor("the answer", () -> !bonus.loadingDialog.isShowing());

        // After a 500, no adapter is made and the notice shows both the status and the body.
        assertNull(bonus.itemAdapter);
        String notice = AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(notice, notice.contains("Promotions server error. 500 Promotions are down"));
    }
}
