/*
 * Tests registration, login and the member header on the home screen, plus the error paths of the
 * register, login and OTP dialogs, against a stub server started before each test together with a
 * fresh home screen. openRegister and logIn open and fill their dialogs, member adds an account
 * straight into the server's account map, typeCode fills one character per code field, and
 * lastToast reads the newest toast among all shown dialogs. The tests assert on the header, the
 * stored login state, the server's request log and what the OTP dialog hands its listener.
 */
package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import app.games.PreferenceStore;
import app.ui.dialogs.otp.OtpDialog;

import com.ixvevel.lg.AppTestSupport;
import com.ixvevel.lg.MainActivity;
import com.live.jim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.AccountRoutes;
import stub.StubServer;

/** Job 3: register, log in, the member header; the error paths the dialogs handle. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        home = AppTestSupport.startHome();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop(server);
    }

    @Test
    public void registerThenLogInShowsTheMemberHeader() {
        RegisterDialog register = openRegister("mei", "pass123", "0123456789");
        register.binding.requestTacButton.performClick();
        // The stub keeps the sent code under the country code joined to the phone number; settle
        // lets the request finish before the code is read.
        String key = register.selectedCountry.code + "0123456789";
        AppTestSupport.settle();
        typeCode(register.tacFields, AccountRoutes.PUBLIC_OTPS.get(key));
        register.binding.registerButton.performClick();
        // A successful registration leads to the login dialog, which logIn then reuses.
        AppTestSupport.waitFor("the login dialog", () -> ShadowDialog.getLatestDialog() instanceof LoginDialog);

        logIn("mei", "pass123");

        AppTestSupport.waitFor("the member header", () -> home.binding.userIDTV.getText().toString().equals("mei"));
        assertEquals(View.VISIBLE, home.binding.headerProfileLoginContainer.getVisibility());
        // A new member shows a 0.00 balance and the Bronze level.
        assertEquals("0.00", home.binding.userBalanceTV.getText().toString());
        assertEquals("Bronze", home.binding.userLvlTV.getText().toString());
        assertTrue(PreferenceStore.getInstance().isLoggedIn(home));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysGuest() {
        member("ali", "secret1");
        LoginDialog login = logIn("ali", "wrong");

        AppTestSupport.waitFor("the error", () -> lastToast().contains("Invalid user name or password."));
        assertTrue(login.isShowing());
        assertFalse(PreferenceStore.getInstance().isLoggedIn(home));
    }

    @Test
    public void anIncompleteTacIsReportedWithoutARequest() {
        RegisterDialog register = openRegister("mei", "pass123", "0123456789");
        // Five characters make an incomplete code, which must be refused with no registration
        // request.
        typeCode(register.tacFields, "12345");
        register.binding.registerButton.performClick();

        assertEquals(home.getString(R.string.enter_tac), lastToast());
        assertTrue(register.isShowing());
        assertTrue(server.log.stream().noneMatch(line -> line.startsWith("POST /api/rr")));
    }

    @Test
    public void aWrongOtpKeepsTheDialogAndItsErrorForSupport() {
        member("ali", "secret1");
        logIn("ali", "secret1");
        AppTestSupport.waitFor("the member header", () -> home.binding.userIDTV.getText().toString().equals("ali"));
        // A one-element array lets the anonymous listener record what it hears.
        String[] heard = new String[1];
        OtpDialog otp = new OtpDialog(home, home.depositSource, new OtpDialog.OtpDialogListener() {
            public void onCancel() {
            }

            public void showMessage(String message) {
                heard[0] = message;
            }

            public void onVerified() {
                heard[0] = "verified";
            }
        }, "withdraw");
        otp.show();
        otp.binding.phoneInput.setText("0123456789");
        otp.binding.sendButton.performClick();
        AppTestSupport.waitFor("the countdown", () -> otp.binding.countdownLayout.getVisibility() == View.VISIBLE);
        // Reads the code the server stored and types a different six-digit one, so the entered
        // code cannot match.
        String code = (String) server.accounts.get("ali").extra.get("otp");
        typeCode(otp.otpFields, code.equals("000000") ? "111111" : "000000");

        otp.binding.verifyButton.performClick();
        AppTestSupport.waitFor("the error", () -> lastToast().contains("The OTP is invalid."));
        assertTrue(otp.isShowing());
        // A failed check must not reach the listener yet.
        assertNull(heard[0]);
        otp.binding.supportButton.performClick();
        // The support button hands the last error message to the listener's showMessage.
        assertEquals("The OTP is invalid.", heard[0]);
    }

    private void member(String username, String password) {
        // Only the name and password are set on the new account.
        StubServer.Account account = new StubServer.Account();
        account.username = username;
        account.password = password;
        server.accounts.put(username, account);
    }

    private RegisterDialog openRegister(String username, String password, String phone) {
        home.binding.registerBtn.performClick();
        RegisterDialog register = (RegisterDialog) ShadowDialog.getLatestDialog();
        register.binding.usernameInput.setText(username);
        register.binding.passwordInput.setText(password);
        register.binding.phoneInput.setText(phone);
        return register;
    }

    private LoginDialog logIn(String username, String password) {
        // Reuses a login dialog already on top, as after registration, rather than opening
        // another.
        if (!(ShadowDialog.getLatestDialog() instanceof LoginDialog)) {
            home.binding.loginBtn.performClick();
        }
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    private static void typeCode(com.ixvevel.lg.Customs.TacEditText[] fields, String code) {
        for (int i = 0; i < code.length(); i++) {
            // Sets one character per field, so the code must have no more characters than there
            // are fields.
            fields[i].setText(code.substring(i, i + 1));
        }
    }

    private static String lastToast() {
        // Walks backwards so the most recent toast is found first.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d instanceof ToastDialog) {
                return ((ToastDialog) d).messageTV.getText().toString();
            }
        }
        // An empty string when no toast was shown, so contains checks just keep waiting.
        return "";
    }
}
