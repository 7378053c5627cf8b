package app.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.deposit.history.HistoryFragment;
import app.deposit.ui.BankDepositFragment;
import app.deposit.ui.HpayFragment;
import app.ui.dialogs.MessageDialog2;
import app.ui.dialogs.ToastDialog;
import app.ui.misc.MaintenanceFragment;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.Deposit.DepositActivity;
import com.ixvevel.lg.InAppBrowserActivity;
import com.ixvevel.lg.MainActivity;
import com.live.jim.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Job 5: a member deposits from the home screen's deposit button and sees it in the history. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private static final int BANK = 0, HPAY = 3, HISTORY = 6;
    private StubServer server;
    private StubServer.Account member;
    private DepositActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "alice");
        member.extra.put("user_verify", true);
        member.extra.put("bank_cards", new ArrayList<>(List.of(Map.of("id", 1, "bank_account_name", "Alice", "bank_account_number", "1234567890",
                "bank", Map.of("name", "Maybank", "img", "", "min_deposit", "10.00", "max_deposit", "5000.00")))));
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    /**
     * Logs the member in, taps deposit and waits, as a member does, for the channels and the first
     * channel (bank transfer): until the loading dialog that covers the menu is hidden.
     */
    private void open() {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.depositImgBtn.performClick();
        activity = AppTestSupport.follow(home, DepositActivity.class);
        AppTestSupport.waitFor("the channels and the bank transfer page",
                () -> activity.channelItems.size() == 7 && !activity.loadingDialog.isShowing());
    }

    /** Taps the channel menu's entry and returns the fragment it shows. */
    private Fragment channel(int position) {
        RecyclerView menu = activity.binding.channelList;
        AppTestSupport.waitFor("the channel menu", () -> menu.findViewHolderForAdapterPosition(position) != null);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestSupport.waitFor("the channel", () -> shown() != null && shown().getView() != null && !activity.loadingDialog.isShowing());
        return shown();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private void tap(RecyclerView list, int position, int viewId) {
        AppTestSupport.waitFor("the list", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private ToastDialog toast() {
        AppTestSupport.waitFor("a notice", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog);
        return (ToastDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anHpayDepositOpensItsPaymentPageAndIsListedInTheHistory() {
        open();
        HpayFragment hpay = (HpayFragment) channel(HPAY);
        tap(hpay.binding.listTwo, 1, R.id.bankListLayout);
        tap(hpay.binding.listOne, 1, R.id.amountListLayout);
        assertEquals("100", hpay.binding.inputOne.getText().toString());

        hpay.binding.iconThree.performClick();
        AppTestSupport.waitFor("the payment page", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "dt/pay?trx=DALICE0001", page.getStringExtra("url"));
        HistoryFragment history = (HistoryFragment) channel(HISTORY);
        AppTestSupport.waitFor("the history", () -> history.binding.historyLV.getAdapter() != null);
        assertEquals(1, history.binding.historyLV.getAdapter().getCount());
        String row = AppTestSupport.visibleTexts(history.binding.historyLV.getAdapter().getView(0, null, history.binding.historyLV));
        assertTrue(row, row.contains("DALICE0001\nCIMB\n100.00\nPending"));
    }

    @Test
    public void aBankTransferSendsItsReceipt() throws Exception {
        open();
        BankDepositFragment bank = (BankDepositFragment) shown();
        AppTestSupport.waitFor("the bank transfer form", () -> bank.bankAccounts != null && !bank.bankAccounts.isEmpty());
        assertEquals("5140 2233 4455", bank.binding.addressLabel.getText().toString());
        File receipt = new File(AppTestSupport.context().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(bank.requiredPermissions);

        bank.binding.couponImage.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        assertEquals("receipt.png", bank.binding.couponText.getText().toString());
        bank.binding.inputField.setText("200");
        bank.binding.noteInput.setText("REF123");
        bank.binding.badgeImage.performClick();

        AppTestSupport.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog2);
        MessageDialog2 done = (MessageDialog2) ShadowDialog.getLatestDialog();
        assertEquals("Your deposit of 200.00 (DALICE0001) has been received and is pending approval.", done.messageTV.getText().toString());
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("POST /api/mr/dt/dt") && l.contains("filename=\"receipt.png\"")));
    }

    @Test
    public void anAmountOutsideTheBankLimitsIsRefused() {
        open();
        HpayFragment hpay = (HpayFragment) channel(HPAY);
        hpay.binding.inputOne.setText("5");
        hpay.binding.iconThree.performClick();

        assertEquals("Hpay deposit server error: 422 The amount must be from 10 to 5000.", toast().messageTV.getText().toString());
        assertTrue(((List<?>) member.extra.getOrDefault("deposits", List.of())).isEmpty());
    }

    @Test
    public void aBankTransferWithoutReceiptSendsNothing() {
        open();
        BankDepositFragment bank = (BankDepositFragment) shown();
        AppTestSupport.waitFor("the bank transfer form", () -> bank.bankAccounts != null && !bank.bankAccounts.isEmpty());
        bank.binding.inputField.setText("200");
        bank.binding.badgeImage.performClick();

        assertEquals("Please upload a valid receipt.", toast().messageTV.getText().toString());
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("POST /api/mr/dt/dt")));
    }

    @Test
    public void aChannelUnderMaintenanceShowsItsMessage() {
        member.extra.put("deposit_maintenance", Map.of("hpay", "Hpay is under maintenance until 18:00."));
        open();

        Fragment shown = channel(HPAY);

        assertTrue(shown instanceof MaintenanceFragment);
        assertEquals("Hpay is under maintenance until 18:00.", ((TextView) shown.getView().findViewById(R.id.maintenanceText)).getText().toString());
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("GET /api/mr/dt/hpy/ndx")));
    }

    @Test
    public void anErrorAnswerIsShown() {
        server.force("/api/mr/dt/ndx", 500, "Deposits are paused.");
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.depositImgBtn.performClick();
        activity = AppTestSupport.follow(home, DepositActivity.class);

        assertEquals("Deposit channels server error: 500 Deposits are paused.", toast().messageTV.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.channelList.getVisibility());
        assertEquals(0, activity.channelItems.size());
    }

    /** The channels whose form lists methods, their banks and preset amounts. */
    private static final int DPAY = 2, SUREPAY = 4, SURETECH = 5;
    private static final int[] FORMS = {DPAY, HPAY, SUREPAY, SURETECH};

    @Test
    public void anAmountTypedOnAFormWhoseDataDidNotComeIsKept() {
        for (String path : new String[] {"/api/mr/dt/dpy/ndx", "/api/mr/dt/hpy/ndx", "/api/mr/dt/dtPeSyDa", "/api/mr/dt/stpy/ndx"}) {
            server.force(path, 500, "The form is not available.");
        }
        open();
        for (int position : FORMS) {
            EditText amount = channel(position).getView().findViewById(R.id.reloadAmountET);
            amount.setText("100");

            assertEquals("100", amount.getText().toString());
        }
    }

    @Test
    public void aFirstMethodWithoutBanksStillShowsItsAmountsAndPromotions() {
        member.extra.put("deposit_without_banks", "bank");
        open();
        for (int position : new int[] {DPAY, HPAY, SUREPAY}) {
            View form = channel(position).getView();

            assertEquals(2, ((Spinner) form.findViewById(R.id.reloadPromotionSpinner)).getCount());
            assertEquals(3, ((RecyclerView) form.findViewById(R.id.amountRecyclerView)).getAdapter().getItemCount());
        }
    }

    @Test
    public void aChannelWithoutMethodsShowsAnEmptyFormWithoutError() {
        member.extra.put("deposit_without_methods", true);
        open();
        for (int position : FORMS) {
            channel(position);

            Object latest = ShadowDialog.getLatestDialog();
            assertFalse(latest instanceof ToastDialog ? ((ToastDialog) latest).messageTV.getText().toString() : "", latest instanceof ToastDialog);
        }
    }

    @Test
    public void theScreenStillWorksWhenItIsRecreatedOnAChannel() {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.depositImgBtn.performClick();
        ActivityController<DepositActivity> screen = Robolectric.buildActivity(DepositActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        for (int position : new int[] {DPAY, HPAY, SUREPAY, SURETECH, HISTORY}) {
            activity = screen.get();
            AppTestSupport.waitFor("the channels and the bank transfer page",
                    () -> activity.channelItems.size() == 7 && !activity.loadingDialog.isShowing());
            channel(position);
            AppTestSupport.settle();

            screen.recreate();
        }
        activity = screen.get();
        AppTestSupport.waitFor("the channels and the bank transfer page",
                () -> activity.channelItems.size() == 7 && !activity.loadingDialog.isShowing());
        BankDepositFragment bank = (BankDepositFragment) shown();
        AppTestSupport.waitFor("the bank transfer form", () -> bank.bankAccounts != null && !bank.bankAccounts.isEmpty());
        assertEquals("5140 2233 4455", bank.binding.addressLabel.getText().toString());
    }
}
