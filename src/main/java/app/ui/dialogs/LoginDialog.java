/*
 * Drives two account flows from one layout that holds a login form and a forgotten-password form,
 * switched by toggling their visibility. onCreate looks up the fields and wires the buttons. login
 * and forgotPassword validate the input, show the loading cover and send the request;
 * AccountCallback then hides the cover and turns failures into the given texts. After a successful
 * login, registerDevice runs and the listener is told of the new state. The register button closes
 * this dialog and asks the listener to open registration instead.
 */
package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.games.AppUtils;
import app.games.PreferenceStore;
import app.net.ApiClient;
import app.util.AppHelper;

import com.ixvevel.lg.API.Device.RegisterDevice;
import com.ixvevel.lg.API.Login.ForgotPassword;
import com.ixvevel.lg.API.Login.LoginUserName;
import com.live.jim.R;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

/**
 * Login with user name and password. Register hands over to the listener's registration dialog;
 * forgot password swaps in a form that asks the server to send a new password to the member's
 * mobile number.
 */
public class LoginDialog extends FullScreenDialog {
    public RegisterDialog.LoginListener listener;
    /**
     * The buttons switch between the two forms: the forgot button hides loginLayout and shows
     * forgotLayout, and a successful reset reverses that.
     */
    public View loginLayout;
    public View forgotLayout;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText forgotUsernameInput;
    public EditText forgotPhoneInput;

    public LoginDialog(Context context, RegisterDialog.LoginListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        loginLayout = findViewById(R.id.loginLayout);
        forgotLayout = findViewById(R.id.forgotLayout);
        usernameInput = findViewById(R.id.usernameET);
        passwordInput = findViewById(R.id.passwordET);
        forgotUsernameInput = findViewById(R.id.forgotUsernameET);
        forgotPhoneInput = findViewById(R.id.forgotPhoneET);
        findViewById(R.id.closeBtn).setOnClickListener(v -> {
            trackClick(v);
            dismiss();
        });
        findViewById(R.id.loginBtn).setOnClickListener(v -> {
            trackClick(v);
            login();
        });
        // listener is called without a null check here, in login and in forgotPassword, so the
        // caller must always supply one.
        findViewById(R.id.registerBtn).setOnClickListener(v -> {
            trackClick(v);
            dismiss();
            listener.openRegister();
        });
        // Only visibility changes, so text already typed into the login form is kept if the member
        // returns to it.
        findViewById(R.id.forgotPasswordBtn).setOnClickListener(v -> {
            trackClick(v);
            loginLayout.setVisibility(View.GONE);
            forgotLayout.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.forgotSubmitBtn).setOnClickListener(v -> {
            trackClick(v);
            forgotPassword();
        });
    }

    /**
     * Only the first empty field is reported. A successful login keeps the member and the session
     * token, registers the device and tells the listener, which then loads the member landing.
     */
    public final void login() {
        // The user name is trimmed but the password is taken as typed, so leading or trailing
        // spaces in a password are sent.
        String username = AppHelper.getTrimmedText(usernameInput);
        String password = passwordInput.getText().toString();
        if (username.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.enter_username));
        } else if (password.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.enter_password));
        } else {
            // The cover shown here is hidden again by AccountCallback, both on success and on
            // error.
            setLoadingVisible(true);
            ApiClient.getInstance().getApi().loginWithUserName(new LoginUserName(username, password))
                    .enqueue(new AccountCallback(this, R.string.login_fail, R.string.login_server_error) {
                        @Override
                        public void onResult(JSONObject json) {
                            JSONObject results = json.optJSONObject("results");
                            // results must be present in the reply. The token, user object and
                            // logged-in flag are stored, in that order, before registerDevice and
                            // the listener call.
                            PreferenceStore.getInstance().setToken(results.optString("token"));
                            PreferenceStore.getInstance().setUserObject(results.optJSONObject("user"), context);
                            PreferenceStore.getInstance().setLoggedIn(context, true);
                            // registerDevice only enqueues its request, so the dialog closes and
                            // the listener runs without waiting for the device reply.
                            registerDevice();
                            dismiss();
                            listener.onLoginStateChanged();
                        }
                    });
        }
    }

    /**
     * Registers the device under the uuid of the phone object, with the push ids that
     * reportDeviceInfo stores there first; the settings' device removal sends the same uuid.
     */
    public final void registerDevice() {
        reportDeviceInfo();
        try {
            // If the stored phone object is not valid JSON, the exception is logged and no device
            // request is sent.
            JSONObject phoneObject = new JSONObject(PreferenceStore.getInstance().getPhoneObject(context));
            ApiClient.getInstance().getApi().registerDevice(new RegisterDevice(phoneObject.optString("uuid", ""), phoneObject.optString("onesignal_id"), phoneObject.optString("device_token")))
                    .enqueue(new AccountCallback(this, R.string.register_device_fail, R.string.register_device_server_error) {
                        // The reply body is ignored; only failures show, through the device error
                        // texts.
                        @Override
                        public void onResult(JSONObject json) {
                        }
                    });
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Both fields are trimmed. The phone number is only checked for being empty, and an empty one
     * is reported with the invalid-number text.
     */
    public final void forgotPassword() {
        String username = AppHelper.getTrimmedText(forgotUsernameInput);
        String phone = AppHelper.getTrimmedText(forgotPhoneInput);
        if (username.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.enter_username));
        } else if (phone.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.invalid_phone_no));
        } else {
            setLoadingVisible(true);
            ApiClient.getInstance().getApi().forgotPassword(new ForgotPassword(username, phone))
                    .enqueue(new AccountCallback(this, R.string.forgot_password_fail, R.string.forgot_password_server_error) {
                        @Override
                        public void onResult(JSONObject json) {
                            // On success the view returns to the login form and the server's
                            // message is shown through the listener's text dialog, while this
                            // dialog stays open.
                            forgotLayout.setVisibility(View.GONE);
                            loginLayout.setVisibility(View.VISIBLE);
                            listener.showTextDialog(context.getString(R.string.forgot_password), json.optString("message"));
                        }
                    });
        }
    }
}
