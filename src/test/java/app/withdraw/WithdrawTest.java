/*
 * Tests withdrawing from the home screen's withdraw button against a stub server, for a member
 * with a balance of 600, a verified flag and one bank card whose limits run from 50.00 to 5000.00.
 * open follows the home screen to WithdrawActivity, takes the fragment in its container and waits
 * until the balance text is filled. submit types an amount, taps confirm and waits for the first
 * new dialog of the asked type, so each test can check the success, refusal or prompt and then the
 * server's balance or request log.
 */
package app.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.dialogs.MessageDialog;
import app.ui.dialogs.ConfirmDialog;
import app.ui.dialogs.ToastDialog;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;
import com.ixvevel.lg.Withdraw.WithdrawActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Job 6: a verified member with a bank card withdraws from the home screen's withdraw button. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private StubServer server;
    private StubServer.Account member;
    private WithdrawActivity activity;
    private WithdrawFragment form;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "alice");
        member.balance = 600;
        member.extra.put("user_verify", true);
        // One card with its bank's withdrawal limits; the minimum of 50.00 appears in the form's
        // notice.
        member.extra.put("bank_cards", new ArrayList<>(List.of(Map.of("id", 1, "bank_account_name", "Alice", "bank_account_number", "1234567890",
                "bank", Map.of("name", "Maybank", "img", "", "min_withdrawal", "50.00", "max_withdrawal", "5000.00")))));
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    private void open() {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.withdrawImgBtn.performClick();
        activity = AppTestSupport.follow(home, WithdrawActivity.class);
        form = (WithdrawFragment) activity.getSupportFragmentManager().findFragmentById(activity.binding.fragmentContainer.getId());
        // Waits until the balance text is filled, the sign that the form has loaded.
        AppTestSupport.waitFor("the withdraw form", () -> form.binding.balanceText.getText().length() > 0);
    }

    /** Submits the amount and returns the answer the app shows, a dialog of the given type. */
    private <T extends Dialog> T submit(String amount, Class<T> answer) {
        // Counting the dialogs first lets the wait skip those shown before this submit.
        int before = ShadowDialog.getShownDialogs().size();
        form.binding.withdrawAmountET.setText(amount);
        form.binding.confirmBtn.performClick();
        AppTestSupport.waitFor("the answer", () -> ShadowDialog.getShownDialogs().stream().skip(before).anyMatch(answer::isInstance));
        // Returns the earliest new dialog of the type; get() cannot fail here, since the wait
        // already found one.
        return answer.cast(ShadowDialog.getShownDialogs().stream().skip(before).filter(answer::isInstance).findFirst().get());
    }

    @Test
    public void withdrawingTakesTheAmountOffTheBalance() {
        open();
        assertEquals("600.00", form.binding.balanceText.getText().toString());
        assertTrue(form.binding.noticeText.getText().toString().contains("50.00"));

        ConfirmDialog done = submit("150", ConfirmDialog.class);

        assertEquals("Your withdrawal of 150.00 to 1234567890 is being processed.", done.messageTV.getText().toString());
        // 600 - 150 = 450 taken off on the server.
        assertEquals(450, member.balance, 0.001);
        done.okBtn.performClick();
        // Tapping OK reloads the form with the new balance.
        AppTestSupport.waitFor("the form reloaded", () -> form.binding.balanceText.getText().toString().equals("450.00"));
        AppTestSupport.waitFor("the header's balance", () -> activity.binding.subtitleText.getText().toString().startsWith("450"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() {
        open();

        // 1000 is within the card's 5000.00 maximum but above the 600 balance, so the refusal
        // names the balance.
        MessageDialog refused = submit("1000", MessageDialog.class);

        assertTrue(refused.messageTV.getText().toString().contains("Insufficient balance."));
        assertEquals(600, member.balance, 0.001);
    }

    @Test
    public void anEmptyAmountAsksForOneAndSendsNothing() {
        open();

        ToastDialog toast = submit("", ToastDialog.class);

        assertEquals("Please enter the withdraw amount.", toast.messageTV.getText().toString());
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("POST /api/mr/ww/wl")));
    }

    @Test
    public void aLoneDecimalPointAsksForAnAmountAndSendsNothing() {
        open();

        // A lone decimal point counts as no amount, and no withdrawal request is sent.
        ToastDialog toast = submit(".", ToastDialog.class);

        assertEquals("Please enter the withdraw amount.", toast.messageTV.getText().toString());
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("POST /api/mr/ww/wl")));
    }

    @Test
    public void withoutABankCardTheFormOffersToAddOne() {
        // Without cards the form shows the no-card layout and its link to add one.
        member.extra.remove("bank_cards");
        open();

        assertEquals(View.VISIBLE, form.binding.noBankCardLayout.getVisibility());
        assertEquals(View.GONE, form.binding.withBankCardLayout.getVisibility());
        form.binding.addBankLink.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        // The started screen is told it was opened from withdraw.
        assertEquals("withdraw", next.getStringExtra("from_activity"));
    }
}
