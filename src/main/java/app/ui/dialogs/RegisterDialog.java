/*
 * Handles registration. onCreate shows the country's dialling prefix, links the six single-digit
 * TAC fields to backspace listeners, and wires each button so that it reports the click through
 * trackClick before acting. requestTac asks the server for a registration code for the typed
 * number. register checks the inputs in a fixed order and posts the account with the joined TAC.
 * Both show the loading state and hand the answer to an AccountCallback subclass whose onResult
 * shows the server's message.
 */
package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import app.games.AppUtils;
import app.games.dialogs.deposit.Country;
import app.net.ApiClient;
import app.ui.binding.RegisterDialogBinding;
import app.util.AppHelper;

import com.ixvevel.lg.API.OTP.RequestOTPPublic;
import com.ixvevel.lg.API.Register.RegisterModel;
import com.ixvevel.lg.Customs.TacEditText;
import com.live.jim.R;

import org.json.JSONObject;

/**
 * Registration for the chosen country: user name, password, mobile number and the six-digit TAC
 * the server sends to it. A registered member is sent on to the login dialog.
 */
public class RegisterDialog extends FullScreenDialog {
    /**
     * What the login and registration dialogs ask of the screen that opened them.
     */
    public interface LoginListener {
        void openLogin();

        void showTextDialog(String title, String description);

        void openRegister();

        void onLoginStateChanged();
    }

    /**
     * Null until onCreate; requestTac and register read it, so they depend on the dialog having
     * been created.
     */
    public RegisterDialogBinding binding;
    public Country selectedCountry;
    public LoginListener listener;
    /**
     * Ordered from the first to the sixth digit; this order fixes the TAC string and the 1-based
     * index each backspace listener receives.
     */
    public TacEditText[] tacFields;

    public RegisterDialog(Context context, Country selectedCountry, LoginListener listener) {
        super(context);
        this.selectedCountry = selectedCountry;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The display uses the country's number, for example a number of 60 shows as "+60", while
        // requests send its code.
        binding.countryCodeText.setText(AppHelper.newBuilderWith("+").append(selectedCountry.number).toString());
        tacFields = new TacEditText[]{binding.tacField1, binding.tacField2, binding.tacField3, binding.tacField4, binding.tacField5, binding.tacField6};
        for (int i = 0; i < tacFields.length; i++) {
            // i + 1 gives each listener its field's 1-based position, so the first field gets 1
            // and the last gets 6.
            tacFields[i].setKeyEventListener(new BackspaceKeyListener(this, tacFields[i], i + 1));
        }
        binding.closeButton.setOnClickListener(v -> {
            trackClick(v);
            dismiss();
        });
        binding.requestTacButton.setOnClickListener(v -> {
            trackClick(v);
            requestTac();
        });
        binding.registerButton.setOnClickListener(v -> {
            trackClick(v);
            register();
        });
        binding.loginButton.setOnClickListener(v -> {
            trackClick(v);
            // Closing first leaves only the login dialog open.
            dismiss();
            listener.openLogin();
        });
        binding.supportButton.setOnClickListener(new SupportClickListener(this));
    }

    public final void requestTac() {
        String phone = AppHelper.getTrimmedText(binding.phoneInput);
        // An empty number stops here, before the loading state is shown or any request is made.
        if (phone.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.invalid_phone_no));
            return;
        }
        setLoadingVisible(true);
        // The purpose "register" is sent with the country code and the trimmed number.
        ApiClient.getInstance().getApi().requestPublicOtp(new RequestOTPPublic(selectedCountry.code, phone, "register"))
                .enqueue(new AccountCallback(this, R.string.request_otp_fail, R.string.request_otp_server_error) {
                    @Override
                    public void onResult(JSONObject json) {
                        AppUtils.getInstance().showToast(context, true, json.optString("message"));
                        // Focus moves to the first digit so the received code can be typed
                        // straight away.
                        binding.tacField1.requestFocus();
                    }
                });
    }

    /**
     * Only the first missing value is reported; the TAC needs all six digits.
     */
    public final void register() {
        String username = AppHelper.getTrimmedText(binding.usernameInput);
        // The password is not trimmed, so leading or trailing spaces count as part of it.
        String password = binding.passwordInput.getText().toString();
        String phone = AppHelper.getTrimmedText(binding.phoneInput);
        StringBuilder tac = new StringBuilder();
        // The fields are joined in order into one string, whose length the check below compares
        // with 6.
        for (TacEditText field : tacFields) {
            AppHelper.appendTrimmedTacText(field, tac);
        }
        if (username.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.enter_username));
        } else if (password.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.enter_password));
        } else if (phone.isEmpty()) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.invalid_phone_no));
        } else if (tac.length() != 6) {
            AppUtils.getInstance().showToast(context, false, context.getString(R.string.enter_tac));
        } else {
            setLoadingVisible(true);
            ApiClient.getInstance().getApi().register(new RegisterModel(username, password, selectedCountry.code, phone, tac.toString()))
                    .enqueue(new AccountCallback(this, R.string.register_fail, R.string.register_server_error) {
                        @Override
                        public void onResult(JSONObject json) {
                            AppUtils.getInstance().showToast(context, true, json.optString("message"));
                            // On success the dialog closes before openLogin, so the member moves
                            // on to log in with the new account.
                            dismiss();
                            listener.openLogin();
                        }
                    });
        }
    }
}
