/*
 * Robolectric tests of the personal info screen against a StubServer, for member ali with a
 * balance of 100. Each test logs in on the home screen, opens the screen from a header view, and
 * moves between pages through the menu RecyclerView. The shown page is always the fragment in
 * frameContainer. AppTestSupport.waitFor polls for an expected state, and settle lets pending
 * loads be answered before the asserts. server.force makes a route fail, and the stub's account
 * fields and log show what the app sent. The recreate tests check that pages come back and that
 * answers arriving after a rebuild cause no failure.
 */
package app.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.ui.dialogs.ToastDialog;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Model.PlatformWalletTransfer;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Job 7: the member's profile, bank cards, account details, betting records and wallets. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private StubServer server;
    private StubServer.Account member;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "ali");
        // This balance of 100 is what the wallet and account-details tests move out to PG.
        member.balance = 100;
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    @Test
    public void anEditedProfileIsSaved() {
        PersonalInfoActivity info = openAsMember();
        // Opened from the avatar, the profile page is the one shown first.
        VipFragment profile = (VipFragment) page(info);
        AppTestSupport.waitFor("the profile", () -> profile.binding.usernameTV.getText().toString().equals("ali"));

        // The first tap on editBtn enables editing and the second saves; settle then waits for the
        // save's answer.
        profile.binding.editBtn.performClick();
        profile.binding.emailET.setText("ali@example.com");
        profile.binding.editBtn.performClick();

        AppTestSupport.settle();
        assertEquals("ali@example.com", member.email);
        assertEquals("Your profile has been updated.", lastToast());
        assertEquals("ali@example.com", profile.binding.emailET.getText().toString());
        assertFalse(profile.binding.emailET.isEnabled());
    }

    @Test
    public void aRefusedProfileShowsTheAnswerAndTheSavedValues() {
        PersonalInfoActivity info = openAsMember();
        VipFragment profile = (VipFragment) page(info);
        AppTestSupport.waitFor("the profile", () -> profile.binding.usernameTV.getText().toString().equals("ali"));

        profile.binding.editBtn.performClick();
        profile.binding.emailET.setText("not-an-email");
        profile.binding.editBtn.performClick();

        // The server rejects the email with 422, the field falls back to the saved empty email,
        // and nothing is stored.
        AppTestSupport.waitFor("the answer", () -> lastToast().contains("422"));
        assertEquals("Profile update server error. 422 The email must be a valid email address.", lastToast());
        assertEquals("", profile.binding.emailET.getText().toString());
        assertEquals("", member.email);
    }

    @Test
    public void anAddedCardIsListed() {
        PersonalInfoActivity info = openAsMember();
        BankCardsFragment cards = (BankCardsFragment) openPage(info, 1);
        AppTestSupport.waitFor("the cards", () -> cards.cards != null);

        cards.binding.addBankLayout.performClick();
        AddBankCardFragment form = (AddBankCardFragment) page(info);
        AppTestSupport.waitFor("the banks", () -> form.banks != null);
        // Picking the second category sets the bank. The wait uses that bank's prefix, which is
        // empty here.
        form.binding.categorySpinner.setSelection(1);
        AppTestSupport.waitFor("the bank", () -> "".equals(form.selectedBankPrefix));
        // secondInput takes the holder name and firstInput the account number, as the card row
        // shown later confirms.
        form.binding.secondInput.setText("Ali Bin Abu");
        form.binding.firstInput.setText("12345678");
        form.binding.rightIcon.performClick();

        AppTestSupport.waitFor("the card list again", () -> page(info) instanceof BankCardsFragment
                && ((BankCardsFragment) page(info)).cards != null);
        BankCardsFragment list = (BankCardsFragment) page(info);
        assertEquals(1, list.cards.size());
        AppTestSupport.waitFor("the row", () -> row(list.binding.bankCardRecyclerView, 0) != null);
        // The row shows the bank, the holder and only the last four digits of 12345678, each
        // followed by a newline.
        assertEquals("CIMB Bank\nAli Bin Abu\n****5678\n", AppTestSupport.visibleTexts(row(list.binding.bankCardRecyclerView, 0)));
    }

    @Test
    public void aCardFormWithAnEmptyFieldIsRefused() {
        PersonalInfoActivity info = openAsMember();
        BankCardsFragment cards = (BankCardsFragment) openPage(info, 1);
        AppTestSupport.waitFor("the cards", () -> cards.cards != null);
        cards.binding.addBankLayout.performClick();
        AddBankCardFragment form = (AddBankCardFragment) page(info);
        AppTestSupport.waitFor("the banks", () -> form.banks != null);

        // Only the account number is filled in, so the server answers 422 and the form stays open
        // with no card stored.
        form.binding.firstInput.setText("12345678");
        form.binding.rightIcon.performClick();

        AppTestSupport.waitFor("the answer", () -> lastToast().contains("422"));
        assertEquals("Add bank card server error. 422 The account holder name and the account number are required.", lastToast());
        assertTrue(page(info) instanceof AddBankCardFragment);
        assertTrue(((List<?>) member.extra.get("bank_cards")).isEmpty());
    }

    @Test
    public void accountDetailsListTheMainWalletMoves() throws Exception {
        PersonalInfoActivity info = openAsMember();
        // The transfer goes straight through the API before the page opens, so the page's first
        // load already includes it.
        ApiClient.getInstance().getApi().transferWallet(new PlatformWalletTransfer("MWALLET", "PG", false)).execute();

        AccountDetailsFragment details = (AccountDetailsFragment) openPage(info, 2);

        AppTestSupport.waitFor("the transactions", () -> details.transactions != null);
        assertEquals("Today", details.selectedOption.label);
        assertEquals(1, details.transactions.size());
        AccountTransaction t = details.transactions.get(0);
        // The whole balance of 100.00 goes out, leaving 0.00 in the main wallet.
        assertEquals("Transfer from Main Wallet to PG Soft / 100.00 / 0.00", t.description + " / " + t.outAmount + " / " + t.balance);
    }

    @Test
    public void bettingRecordsFollowTheGroup() {
        PersonalInfoActivity info = openAsMember();
        BettingRecordFragment records = (BettingRecordFragment) openPage(info, 3);
        // Under Robolectric the duration spinner's setSelection fires one more selection event than
        // a device does, so the first fill reloads Slots twice: the tap waits for those answers too.
        AppTestSupport.waitFor("the slips", () -> records.betSlips != null);
        AppTestSupport.settle();
        assertEquals("Slots", records.selectedGroup.name);
        assertEquals(3, records.betSlips.size());
        assertEquals("108.00", records.binding.totalValidStakeAmount.getText().toString());

        // Row 1 of the top menu is the Live Casino group, whose two slips total 207.00 with
        // Evolution listed first.
        tap(records.binding.topMenuLV, 1);

        AppTestSupport.waitFor("the live casino slips", () -> records.binding.totalValidStakeAmount.getText().toString().equals("207.00"));
        assertEquals(2, records.betSlips.size());
        assertEquals("Evolution", records.betSlips.get(0).platformName);
    }

    @Test
    public void bettingRecordsKeepTheGroupsOwnPlatform() {
        PersonalInfoActivity info = openAsMember();
        BettingRecordFragment records = (BettingRecordFragment) openPage(info, 3);
        AppTestSupport.waitFor("the slips", () -> records.betSlips != null);
        AppTestSupport.settle();
        // Choosing the second platform narrows Slots down to PG Soft's slips, which total 9.00.
        records.binding.platformSpinner.setSelection(1);
        AppTestSupport.waitFor("the PG Soft slips", () -> records.binding.totalValidStakeAmount.getText().toString().equals("9.00"));
        AppTestSupport.settle();

        tap(records.binding.topMenuLV, 1);

        AppTestSupport.waitFor("the live casino slips", () -> records.binding.totalValidStakeAmount.getText().toString().equals("207.00"));
        assertEquals(2, records.betSlips.size());
        // Switching to Live Casino must not carry the chosen PG platform into the new group's
        // request, which the server log would show.
        assertTrue("a Live Casino request sent PG Soft's platform",
                server.log.stream().noneMatch(l -> l.contains("group_code=LC1") && l.contains("platform_code=PG")));
    }

    @Test
    public void bettingRecordsLoadEachNextPageAtTheEndOfTheList() {
        List<Map<String, Object>> slips = new ArrayList<>();
        for (int n = 1; n <= 25; n++) {
            // Each slip is a mutable HashMap copy of a Map.of literal. The 25 slips arrive in
            // pages of 10, 10 and 5, as the waits for 20 and then 25 show.
            Map<String, Object> slip = new HashMap<>(Map.of("at", LocalDateTime.now(), "group", "SL1", "platform", "PG",
                    "bet_date", "", "platform_name", "PG Soft", "game_name", "PG Soft", "bet_no", "B" + n, "stake", "10.00",
                    "valid_stake", "9.00", "win_loss", "5.00"));
            slips.add(slip);
        }
        member.extra.put("bet_slips", slips);
        PersonalInfoActivity info = openAsMember();
        BettingRecordFragment records = (BettingRecordFragment) openPage(info, 3);
        AppTestSupport.waitFor("the slips", () -> records.betSlips != null);
        AppTestSupport.settle();

        AppTestSupport.waitFor("the second page", () -> {
            // Each poll scrolls to the last row again, so the end of the list is reached many
            // times while a page is still loading.
            records.binding.bettingRecordLV.setSelection(records.betSlips.size() - 1);
            return records.betSlips.size() == 20;
        });
        AppTestSupport.waitFor("the last page", () -> {
            records.binding.bettingRecordLV.setSelection(records.betSlips.size() - 1);
            return records.betSlips.size() == 25;
        });
        AppTestSupport.settle();

        assertEquals(25, records.binding.bettingRecordLV.getAdapter().getCount());
        assertEquals("B25", records.betSlips.get(24).betNo);
        for (String page : new String[]{"page=2", "page=3"}) {
            // page=2 and page=3 must each be requested exactly once, despite the repeated scrolls.
            assertEquals(page, 1, server.log.stream().filter(l -> l.startsWith("GET /api/mr/bp") && l.contains(page)).count());
        }
    }

    @Test
    public void aTransferMovesTheBalanceBetweenWallets() {
        // Opened from the balance view, the screen shows the wallet page first.
        PersonalInfoActivity info = openAsMember(home -> home.binding.userBalanceTV);
        WalletFragment wallet = (WalletFragment) page(info);
        // Row 0 is picked as the source and row 1 as the target, and the tap on badgeTwo sends the
        // transfer.
        tap(wallet.binding.itemList, 0);
        tap(wallet.binding.itemList, 1);
        wallet.binding.badgeTwo.performClick();

        AppTestSupport.waitFor("the balances again", () -> wallet.wallets.get(1).balance.equals("100.00"));
        assertEquals("0.00", wallet.wallets.get(0).balance);
        // All 100 leaves the main balance for the PG platform wallet.
        assertEquals(100.0, (Double) ((Map<?, ?>) member.extra.get("platform_wallets")).get("PG"), 0.001);
        assertEquals(0.0, member.balance, 0.001);
        assertEquals("100.00", wallet.binding.labelThree.getText().toString());
    }

    @Test
    public void aTransferWithNoWalletPickedSendsNothing() {
        PersonalInfoActivity info = openAsMember(home -> home.binding.userBalanceTV);
        WalletFragment wallet = (WalletFragment) page(info);
        tap(wallet.binding.itemList, 0);
        tap(wallet.binding.itemList, 1);

        // Tapping imageOne after both picks leaves no wallet picked, so the transfer tap must post
        // nothing to /api/mr/wt/tr.
        wallet.binding.imageOne.performClick();
        wallet.binding.badgeTwo.performClick();
        AppTestSupport.settle();

        assertFalse(server.log.stream().anyMatch(l -> l.startsWith("POST /api/mr/wt/tr")));
        assertEquals(100.0, member.balance, 0.001);
    }

    @Test
    public void aRecreatedScreenShowsTheProfileAgain() {
        // A recreated screen must load its profile page again, and settle then lets any remaining
        // answers arrive without a failure.
        PersonalInfoActivity screen = AppTestSupport.recreate(openAsMember());

        VipFragment profile = (VipFragment) page(screen);
        AppTestSupport.waitFor("the profile", () -> profile.binding.usernameTV.getText().toString().equals("ali"));
        AppTestSupport.settle();
    }

    @Test
    public void aRecreatedScreenShowsTheWalletsAgain() {
        // Opened from the balance view, recreation must bring back the wallet page with its
        // wallets loaded.
        PersonalInfoActivity screen = AppTestSupport.recreate(openAsMember(home -> home.binding.userBalanceTV));

        WalletFragment wallet = (WalletFragment) page(screen);
        AppTestSupport.waitFor("the wallets", () -> wallet.wallets != null && !wallet.wallets.isEmpty());
        AppTestSupport.settle();
    }

    @Test
    public void aBettingRecordsErrorAfterTheScreenIsRecreatedIsDropped() {
        // The betting records route fails, the error toast shows, and then the screen is rebuilt.
        // The settle after the new profile loads checks that the old page's error does not break
        // the new screen.
        server.force("/api/mr/bp", 500, "Down for a moment");
        PersonalInfoActivity info = openAsMember();
        openPage(info, 3);
        AppTestSupport.waitFor("the answer", () -> lastToast().contains("500 Down for a moment"));

        PersonalInfoActivity screen = AppTestSupport.recreate(info);

        VipFragment profile = (VipFragment) page(screen);
        AppTestSupport.waitFor("the profile", () -> profile.binding.usernameTV.getText().toString().equals("ali"));
        AppTestSupport.settle();
    }

    /** Logs the member in on the home screen and opens personal info from the header's avatar. */
    private PersonalInfoActivity openAsMember() {
        return openAsMember(home -> home.binding.headerIconImage);
    }

    /** The same, from another header view (the balance opens the wallet). */
    private PersonalInfoActivity openAsMember(Function<MainActivity, View> header) {
        // memberHome logs the member in before the header view is tapped, and follow returns the
        // activity that the tap started.
        MainActivity home = AppTestSupport.memberHome(member);
        header.apply(home).performClick();
        return AppTestSupport.follow(home, PersonalInfoActivity.class);
    }

    /** Taps the menu row once the shown page's load is answered (its loading cover hides the menu until then). */
    private static Fragment openPage(PersonalInfoActivity info, int position) {
        AppTestSupport.settle();
        tap(info.binding.recyclerList, position);
        return page(info);
    }

    private static Fragment page(PersonalInfoActivity info) {
        // Pending transactions run first, so a page that a tap has just committed is the one
        // found.
        info.getSupportFragmentManager().executePendingTransactions();
        return info.getSupportFragmentManager().findFragmentById(info.binding.frameContainer.getId());
    }

    /** Taps a list row once the list has laid it out. */
    private static void tap(RecyclerView list, int position) {
        // A holder exists only after the RecyclerView has laid the row out, so tapping any earlier
        // would hit null.
        AppTestSupport.waitFor("row " + position, () -> row(list, position) != null);
        row(list, position).performClick();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null when no holder is bound at that position, such as a row not yet laid out.
        return holder == null ? null : holder.itemView;
    }

    private static String lastToast() {
        String text = "";
        // Walks every shown dialog and keeps the text of the last ToastDialog, so the newest toast
        // wins; "" means none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ToastDialog) {
                text = ((ToastDialog) d).messageTV.getText().toString();
            }
        }
        return text;
    }
}
