/*
 * Drives the deposit screen through Robolectric against a stub server. Each test starts a fresh
 * server with one member whose account extras shape the server's answers. It then opens the screen
 * from the home screen's deposit button, moves through the channel menu by position and checks
 * what the fragments, dialogs and server log show. The helpers open, channel, tap and toast wait
 * on the UI before they act, because lists, fragments and dialogs appear only after the stubbed
 * requests answer. Tests that break the server with force or change account extras do so before
 * opening the screen, because opening already loads the channel list and the bank transfer page.
 */
package app.deposit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.deposit.history.HistoryFragment;
import app.deposit.ui.BankDepositFragment;
import app.deposit.ui.DepositFragment;
import app.deposit.ui.HpayFragment;
import app.ui.dialogs.ConfirmDialog;
import app.ui.dialogs.ToastDialog;
import app.ui.misc.MaintenanceFragment;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.Deposit.DepositActivity;
import com.ixvevel.lg.InAppBrowserActivity;
import com.ixvevel.lg.MainActivity;
import com.live.jim.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Job 5: a member deposits from the home screen's deposit button and sees it in the history. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    /**
     * Adapter positions in the channel menu, in menu order. open waits for exactly seven entries,
     * so HISTORY is the last one. BANK is shown first without a tap.
     */
    private static final int BANK = 0, TPAY = 1, DPAY = 2, HPAY = 3, SUREPAY = 4, SURETECH = 5, HISTORY = 6;
    /**
     * A new stub server for each test, started in setUp and stopped in tearDown.
     */
    private StubServer server;
    /**
     * The logged-in account. Tests edit its extra map to change what the stub answers, and read it
     * back to see what the server stored.
     */
    private StubServer.Account member;
    /**
     * Set by open or by tests that open the screen themselves. The helpers read this field, so it
     * must be reassigned after the activity is recreated.
     */
    private DepositActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = AppTestSupport.member(server, "alice");
        member.extra.put("user_verify", true);
        // One saved bank card whose bank allows 10.00 to 5000.00, the same range the
        // refused-amount test expects in the server's 422 message.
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
        // The screen the deposit button started; later waits and taps all work on this instance.
        activity = AppTestSupport.follow(home, DepositActivity.class);
        // Seven matches the positions above. Waiting for the loading dialog to hide keeps later
        // steps from acting while it still covers the menu.
        AppTestSupport.waitFor("the channels and the bank transfer page",
                () -> activity.channelItems.size() == 7 && !activity.loadingDialog.isShowing());
    }

    /** Taps the channel menu's entry and returns the fragment it shows. */
    private Fragment channel(int position) {
        RecyclerView menu = activity.binding.channelList;
        // The menu may not have laid out the row yet, and clicking a row with no view holder would
        // throw a NullPointerException.
        AppTestSupport.waitFor("the channel menu", () -> menu.findViewHolderForAdapterPosition(position) != null);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A fragment without a view, or with the loading dialog still up, has not finished loading
        // its channel yet.
        AppTestSupport.waitFor("the channel", () -> shown() != null && shown().getView() != null && !activity.loadingDialog.isShowing());
        return shown();
    }

    private Fragment shown() {
        // Whatever the container holds now: after a tap, the channel's fragment or a maintenance
        // page.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private void tap(RecyclerView list, int position, int viewId) {
        AppTestSupport.waitFor("the list", () -> list.findViewHolderForAdapterPosition(position) != null);
        // Clicks the child view with the given id inside the row, not the row itself, for example
        // the bank or amount layout of a list entry.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private ToastDialog toast() {
        // Only the latest dialog is checked, so a notice later covered by another dialog is
        // missed; call this right after the action that should raise it.
        AppTestSupport.waitFor("a notice", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog);
        return (ToastDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anHpayDepositOpensItsPaymentPageAndIsListedInTheHistory() {
        open();
        HpayFragment hpay = (HpayFragment) channel(HPAY);
        // Row 1 of each list, a bank first and then a preset amount; the preset fills the amount
        // field with 100.
        tap(hpay.binding.listTwo, 1, R.id.bankListLayout);
        tap(hpay.binding.listOne, 1, R.id.amountListLayout);
        assertEquals("100", hpay.binding.inputOne.getText().toString());

        // Sends the form. The answer should start the payment page as a new activity, which
        // Robolectric records instead of starting.
        hpay.binding.iconThree.performClick();
        AppTestSupport.waitFor("the payment page", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The page's address is the stub server's base URL plus the payment path and the deposit's
        // transaction id.
        assertEquals(server.url() + "dt/pay?trx=DALICE0001", page.getStringExtra("url"));
        HistoryFragment history = (HistoryFragment) channel(HISTORY);
        // The history's adapter is set only once its request answers.
        AppTestSupport.waitFor("the history", () -> history.binding.historyLV.getAdapter() != null);
        assertEquals(1, history.binding.historyLV.getAdapter().getCount());
        // Builds row 0 from the adapter and gathers its visible texts. The expected values are id,
        // bank, amount with two decimals and status, one per line.
        String row = AppTestSupport.visibleTexts(history.binding.historyLV.getAdapter().getView(0, null, history.binding.historyLV));
        assertTrue(row, row.contains("DALICE0001\nCIMB\n100.00\nPending"));
    }

    @Test
    public void aBankTransferSendsItsReceipt() throws Exception {
        open();
        BankDepositFragment bank = (BankDepositFragment) shown();
        // The form is usable only after its bank accounts have loaded; the account number checked
        // next belongs to the first one.
        AppTestSupport.waitFor("the bank transfer form", () -> bank.bankAccounts != null && !bank.bankAccounts.isEmpty());
        assertEquals("5140 2233 4455", bank.binding.addressLabel.getText().toString());
        // A real 20 by 20 PNG in the cache directory, so the picked file can be read and sent.
        File receipt = new File(AppTestSupport.context().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted beforehand so the upload button goes straight to its choices instead of asking
        // for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(bank.requiredPermissions);

        bank.binding.couponImage.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the folder option; item 0 opens the camera, as the camera test shows.
        shadowOf(picker).clickOnItem(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Hands the file back as the result of the intent the fragment started, as if the member
        // had picked it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        assertEquals("receipt.png", bank.binding.couponText.getText().toString());
        bank.binding.inputField.setText("200");
        bank.binding.noteInput.setText("REF123");
        // Sends the transfer: 200 lies inside the card's 10 to 5000 range, and REF123 goes as the
        // note.
        bank.binding.badgeImage.performClick();

        AppTestSupport.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog done = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The amount comes back formatted with two decimals.
        assertEquals("Your deposit of 200.00 (DALICE0001) has been received and is pending approval.", done.messageTV.getText().toString());
        // The stub logs each request, and the multipart body must carry the file under its own
        // name.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("POST /api/mr/dt/dt") && l.contains("filename=\"receipt.png\"")));
    }

    @Test
    public void anAmountOutsideTheBankLimitsIsRefused() {
        open();
        HpayFragment hpay = (HpayFragment) channel(HPAY);
        // 5 is below the minimum of 10. The toast quotes a 422 answer, so the refusal comes from
        // the server rather than the form.
        hpay.binding.inputOne.setText("5");
        hpay.binding.iconThree.performClick();

        assertEquals("Hpay deposit server error: 422 The amount must be from 10 to 5000.", toast().messageTV.getText().toString());
        // The stub stored no deposit; getOrDefault covers an account that never got a deposits
        // list.
        assertTrue(((List<?>) member.extra.getOrDefault("deposits", List.of())).isEmpty());
    }

    @Test
    public void aBankTransferWithoutReceiptSendsNothing() {
        open();
        BankDepositFragment bank = (BankDepositFragment) shown();
        AppTestSupport.waitFor("the bank transfer form", () -> bank.bankAccounts != null && !bank.bankAccounts.isEmpty());
        bank.binding.inputField.setText("200");
        // No receipt was picked, so the form refuses before any request, and the log must hold no
        // deposit POST.
        bank.binding.badgeImage.performClick();

        assertEquals("Please upload a valid receipt.", toast().messageTV.getText().toString());
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("POST /api/mr/dt/dt")));
    }

    @Test
    public void aChannelUnderMaintenanceShowsItsMessage() {
        // Set before open so the channel data already carries this channel's maintenance text.
        member.extra.put("deposit_maintenance", Map.of("hpay", "Hpay is under maintenance until 18:00."));
        open();

        Fragment shown = channel(HPAY);

        assertTrue(shown instanceof MaintenanceFragment);
        assertEquals("Hpay is under maintenance until 18:00.", ((TextView) shown.getView().findViewById(R.id.maintenanceText)).getText().toString());
        // The maintenance page replaces the form, so the form's data request is never made.
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("GET /api/mr/dt/hpy/ndx")));
    }

    @Test
    public void anErrorAnswerIsShown() {
        // Fails the channel list itself. open is not used because it would wait for seven channels
        // that never arrive.
        server.force("/api/mr/dt/ndx", 500, "Deposits are paused.");
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.depositImgBtn.performClick();
        activity = AppTestSupport.follow(home, DepositActivity.class);

        assertEquals("Deposit channels server error: 500 Deposits are paused.", toast().messageTV.getText().toString());
        // After the error the menu stays visible but empty.
        assertEquals(View.VISIBLE, activity.binding.channelList.getVisibility());
        assertEquals(0, activity.channelItems.size());
    }

    /** The channels whose form lists methods, their banks and preset amounts. */
    private static final int[] FORMS = {DPAY, HPAY, SUREPAY, SURETECH};

    @Test
    public void anAmountTypedOnAFormWhoseDataDidNotComeIsKept() {
        // One failing data request for each form channel, so no form receives methods, banks or
        // amounts.
        for (String path : new String[] {"/api/mr/dt/dpy/ndx", "/api/mr/dt/hpy/ndx", "/api/mr/dt/dtPeSyDa", "/api/mr/dt/stpy/ndx"}) {
            server.force(path, 500, "The form is not available.");
        }
        open();
        for (int position : FORMS) {
            // All four forms share this amount field id. The failed load must not clear or replace
            // what the member typed.
            EditText amount = channel(position).getView().findViewById(R.id.reloadAmountET);
            amount.setText("100");

            assertEquals("100", amount.getText().toString());
        }
    }

    @Test
    public void aFirstMethodWithoutBanksStillShowsItsAmountsAndPromotions() {
        // The stub leaves the first method without banks; the forms must still show the rest of
        // that method's data.
        member.extra.put("deposit_without_banks", "bank");
        open();
        for (int position : new int[] {DPAY, HPAY, SUREPAY}) {
            View form = channel(position).getView();

            // Two promotion entries and three preset amounts are expected on each of these three
            // forms.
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
            // The failure message carries the notice's text when one was shown, so a failing form
            // reports what it said.
            assertFalse(latest instanceof ToastDialog ? ((ToastDialog) latest).messageTV.getText().toString() : "", latest instanceof ToastDialog);
        }
    }

    /** Waits for the bank transfer form (the first channel) and returns it. */
    private BankDepositFragment bankForm() {
        BankDepositFragment bank = (BankDepositFragment) shown();
        AppTestSupport.waitFor("the bank transfer form", () -> bank.bankAccounts != null && !bank.bankAccounts.isEmpty());
        return bank;
    }

    /** Picks a receipt as a member does: the upload button, the folder option, then the file. */
    private void pickReceipt(BankDepositFragment bank, Uri file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(bank.requiredPermissions);
        bank.binding.couponImage.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Answers the intent the picker started with the file; the fragment then shows the file's
        // name.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
    }

    /** Sends the bank transfer form with the amount and returns the server's answer. */
    private String sendBankTransfer(BankDepositFragment bank, String amount) {
        bank.binding.inputField.setText(amount);
        bank.binding.badgeImage.performClick();
        // A successful transfer answers with a confirmation dialog while refusals show a
        // ToastDialog, so use this only where the transfer should succeed.
        AppTestSupport.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        return ((ConfirmDialog) ShadowDialog.getLatestDialog()).messageTV.getText().toString();
    }

    private static byte[] png() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Encodes a 20 by 20 ARGB image as PNG in memory; PNG is lossless, so the quality of 100
        // has no effect.
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A provider that gives a picked file no path on disk, only its name (a cloud's photos). */
    public static class PickedFiles extends ContentProvider {
        /**
         * Static, so each test sets it before registering the provider, and the value outlives the
         * test that set it.
         */
        static String name;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One row whose cells follow the requested columns: the display name gets name and
            // every other column, including any file path, stays null. The caller must pass a
            // projection, because its length sizes the row.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals(OpenableColumns.DISPLAY_NAME) ? name : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are refused: nothing is inserted, deleted or updated.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theBankTransferLimitsAreComparedAsNumbers() {
        open();
        BankDepositFragment bank = bankForm();
        // Maybank takes 5 to 20000 and the ATM channel 10 to 5000.
        AppTestSupport.settle();
        // The hint shows the narrower range, the larger minimum and the smaller maximum: max(5,
        // 10) = 10 and min(20000, 5000) = 5000. Compared as text, "5" would sort above "10" and
        // "20000" below "5000", giving Min 5 - Max 20000.
        assertEquals("Min 10 - Max 5000", bank.binding.inputField.getHint().toString());

        // CIMB Bank takes 8 to 10000.
        bank.binding.countrySpinner.setSelection(1);
        AppTestSupport.waitFor("the CIMB account", () -> bank.binding.addressLabel.getText().toString().equals("8001 2345 6789"));
        // max(8, 10) = 10 and min(10000, 5000) = 5000, so the hint stays the same.
        assertEquals("Min 10 - Max 5000", bank.binding.inputField.getHint().toString());

        // The cash deposit machine takes 50 to 6000.
        bank.binding.regionSpinner.setSelection(1);
        AppTestSupport.waitFor("the channel's limits", () -> !bank.binding.inputField.getHint().toString().equals("Min 10 - Max 5000"));
        // max(8, 50) = 50 and min(10000, 6000) = 6000.
        assertEquals("Min 50 - Max 6000", bank.binding.inputField.getHint().toString());
    }

    /** Picks the file as the bank transfer's receipt and sends 200: the receipt goes under its name. */
    private void receiptIsSent(Uri file, String name) {
        open();
        BankDepositFragment bank = bankForm();

        pickReceipt(bank, file);

        assertEquals(name, bank.binding.couponText.getText().toString());
        // Sends 200 and expects the usual confirmation.
        assertEquals("Your deposit of 200.00 (DALICE0001) has been received and is pending approval.", sendBankTransfer(bank, "200"));
        // The upload must carry the same name the fragment showed, so names that come only from a
        // content provider reach the server too.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("POST /api/mr/dt/dt") && l.contains("filename=\"" + name + "\"")));
    }

    @Test
    public void aPdfReceiptIsSent() throws Exception {
        // Robolectric otherwise decodes any bytes as a bitmap. With this off the PDF fails to
        // decode, as on a device, so the receipt must be handled as a file that is not an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File receipt = new File(AppTestSupport.context().getCacheDir(), "receipt.pdf");
        // A minimal PDF header and end marker, not an image.
        Files.write(receipt.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());

        receiptIsSent(Uri.fromFile(receipt), "receipt.pdf");
        // The PDF's own bytes must appear in the request, not an image re-encoded from them.
        assertTrue(server.log.stream().anyMatch(l -> l.contains("filename=\"receipt.pdf\"") && l.contains("%PDF-1.4")));
    }

    @Test
    public void aPickedPhotoIsLeftAsItWas() throws Exception {
        open();
        BankDepositFragment bank = bankForm();
        // A photo in the shared pictures folder, outside the app's own storage.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        photo.getParentFile().mkdirs();
        byte[] original = png();
        Files.write(photo.toPath(), original);

        pickReceipt(bank, Uri.fromFile(photo));

        assertEquals("photo.png", bank.binding.couponText.getText().toString());
        // Picking must not rewrite or compress the member's file; its bytes stay identical.
        assertArrayEquals(original, Files.readAllBytes(photo.toPath()));
        assertEquals("Your deposit of 200.00 (DALICE0001) has been received and is pending approval.", sendBankTransfer(bank, "200"));
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("POST /api/mr/dt/dt") && l.contains("filename=\"photo.png\"")));
    }

    @Test
    public void aReceiptFromACloudIsSent() throws Exception {
        // Set before the provider is registered; the picked file reports only this display name.
        PickedFiles.name = "beach.png";
        Robolectric.setupContentProvider(PickedFiles.class, "com.example.cloud");
        Uri photo = Uri.parse("content://com.example.cloud/photos/7");
        // The uri's content comes from this stream, because the provider opens no files.
        shadowOf(AppTestSupport.context().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));

        receiptIsSent(photo, "beach.png");
    }

    @Test
    public void aReceiptFromTheDownloadsIsSent() throws Exception {
        String downloads = "com.android.providers.downloads.documents";
        // Registers a documents provider for the downloads authority with the package manager, so
        // the uri built below belongs to an installed documents provider.
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        provider.providerInfo.packageName = "com.android.providers.downloads";
        provider.providerInfo.name = "DownloadStorageProvider";
        shadowOf(AppTestSupport.context().getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        PickedFiles.name = "slip.pdf";
        Robolectric.setupContentProvider(PickedFiles.class, downloads);
        // A document uri under that authority. Its name comes from PickedFiles and its bytes from
        // the stream registered next.
        Uri slip = DocumentsContract.buildDocumentUri(downloads, "msf:42");
        shadowOf(AppTestSupport.context().getContentResolver()).registerInputStream(slip, new ByteArrayInputStream("%PDF-1.4\n%%EOF\n".getBytes()));
        // Decoding the PDF bytes must fail, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        receiptIsSent(slip, "slip.pdf");
    }

    @Test
    public void theCameraOptionOpensTheCamera() {
        // Registers an app for the image capture intent so the intent resolves to an activity.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(AppTestSupport.context().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The media store's first new picture, where the camera is to write.
        shadowOf(AppTestSupport.context().getContentResolver()).setNextDatabaseIdForInserts(0);
        // Gives the capture target an output stream so opening it for writing succeeds.
        shadowOf(AppTestSupport.context().getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new java.io.ByteArrayOutputStream());
        open();
        BankDepositFragment bank = bankForm();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(bank.requiredPermissions);

        bank.binding.couponImage.performClick();
        // Item 0 of the upload choices is the camera option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        Intent capture = shadowOf(activity).getNextStartedActivity();
        // Reads the action only when an activity was started, so a missing intent fails this
        // assertion instead of throwing.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture == null ? null : capture.getAction());
        // The camera must be told to write into the uri the fragment keeps for the picture.
        assertEquals(bank.cameraImageUri, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void anAmountTypedBeforeTheTpayFormLoadsIsKept() {
        // Fails only this form's data request; open still succeeds, because it loads only the
        // first channel.
        server.force("/api/mr/dt/tspy/ndx", 500, "Tpay is busy.");
        open();
        DepositFragment tpay = (DepositFragment) channel(TPAY);
        assertEquals("Tpay server error: 500 Tpay is busy.", toast().messageTV.getText().toString());

        tpay.binding.emailInput.setText("100");
        // Runs the field's focus-loss handling; the typed text must survive it.
        tpay.binding.emailInput.clearFocus();

        assertEquals("100", tpay.binding.emailInput.getText().toString());
    }

    @Test
    public void aTpayMethodWithoutBanksStillShowsItsForm() {
        member.extra.put("deposit_without_banks", "bank");
        open();
        DepositFragment tpay = (DepositFragment) channel(TPAY);
        AppTestSupport.settle();

        // Fails with the notice's text instead of letting later checks run against a form that
        // reported an error.
        if (ShadowDialog.getLatestDialog() instanceof ToastDialog) {
            throw new AssertionError("a notice: " + toast().messageTV.getText());
        }
        // The first method has no banks, yet the other list still holds its three entries.
        assertEquals(0, tpay.binding.secondList.getAdapter().getItemCount());
        assertEquals(3, tpay.binding.itemList.getAdapter().getItemCount());
        AppTestSupport.waitFor("the method menu", () -> tpay.binding.thirdList.findViewHolderForAdapterPosition(1) != null);
        // Choosing the second method loads its own list, which holds one e-wallet.
        tpay.binding.thirdList.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.waitFor("the e-wallets", () -> tpay.binding.secondList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theScreenStillWorksWhenItIsRecreatedOnAChannel() {
        MainActivity home = AppTestSupport.memberHome(member);
        home.binding.depositImgBtn.performClick();
        activity = AppTestSupport.follow(home, DepositActivity.class);
        // Each channel in turn, recreating the activity while that channel is shown.
        for (int position : new int[] {BANK, TPAY, DPAY, HPAY, SUREPAY, SURETECH, HISTORY}) {
            AppTestSupport.waitFor("the channels", () -> activity.channelItems.size() == 7 && !activity.loadingDialog.isShowing());
            channel(position);

            // recreate returns the new activity; the field is replaced so the helpers read the new
            // one.
            activity = AppTestSupport.recreate(activity);

            AppTestSupport.waitFor("the channels", () -> activity.channelItems.size() == 7 && !activity.loadingDialog.isShowing());
            // After recreation the screen opens on the bank transfer page again, with its accounts
            // loaded.
            assertEquals("5140 2233 4455", bankForm().binding.addressLabel.getText().toString());
            // Lets the recreated screen's pending work finish before the next channel.
            AppTestSupport.settle();
        }
    }
}
