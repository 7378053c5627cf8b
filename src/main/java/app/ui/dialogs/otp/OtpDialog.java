/*
 * Runs an OTP check for one purpose, the type. onCreate links six digit fields and five buttons to
 * listener classes that call back into this dialog. requestOtp asks for a code and, on success,
 * restarts a main-thread countdown through CountdownTicker. verifyOtp joins the digits and sends
 * them; on success it stops the countdown, dismisses the dialog and calls onVerified. Both
 * requests go through OtpCallback, which stores the server's error message in message before the
 * shared error handling runs, so the support button can show it.
 */
package app.ui.dialogs.otp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.games.AppUtils;
import app.games.dialogs.deposit.Country;
import app.net.ApiClient;
import app.ui.binding.OtpDialogBinding;
import app.ui.dialogs.AccountCallback;
import app.ui.dialogs.FullScreenDialog;
import app.util.AppHelper;

import com.ixvevel.lg.API.OTP.RequestOTPUser;
import com.ixvevel.lg.API.OTP.VerifyOTP;
import com.ixvevel.lg.Customs.TacEditText;
import com.live.jim.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Verifies the member's mobile number for one purpose (type, e.g. "withdraw"): requests a code,
 * counts down until it may be resent, and verifies the six digits. The host hears of a cancel, a
 * verified number, and the support link after an error.
 */
public class OtpDialog extends FullScreenDialog {
    public interface OtpDialogListener {
        void onCancel();

        void showMessage(String message);

        void onVerified();
    }

    public OtpDialogBinding binding;
    /**
     * The context passed in; the toasts in both request callbacks use it.
     */
    public Context activityContext;
    public Country country;
    public OtpDialogListener callback;
    /**
     * Sent with both the request and the verify call, so both name the same purpose.
     */
    public String type;
    /** The server's last error, which the support button hands to the host. */
    public String message;
    /**
     * Starting value of the resend countdown, taken from the server's resend_in on each successful
     * request.
     */
    public long remainingSeconds;
    /**
     * Stays null until the first successful request, which is why the removeCallbacks calls check
     * it first.
     */
    public Handler countdownHandler;
    public Runnable countdownRunnable;
    public TacEditText[] otpFields;

    public OtpDialog(Context context, Country country, OtpDialogListener callback, String type) {
        super(context);
        this.activityContext = context;
        this.country = country;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtpDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.countryCodeText.setText(AppHelper.newBuilderWith("+").append(country.number).toString());
        otpFields = new TacEditText[]{binding.otpField1, binding.otpField2, binding.otpField3, binding.otpField4, binding.otpField5, binding.otpField6};
        for (int i = 0; i < otpFields.length; i++) {
            // i + 1 gives each listener its field's 1-based position.
            otpFields[i].setKeyEventListener(new OtpBackspaceKeyListener(this, otpFields[i], i + 1));
        }
        binding.sendButton.setOnClickListener(new SubmitClickListener(this));
        binding.verifyButton.setOnClickListener(new VerifyOtpClickListener(this));
        binding.resendButton.setOnClickListener(new ResendClickListener(this));
        binding.cancelButton.setOnClickListener(new CancelClickListener(this));
        binding.supportButton.setOnClickListener(new ShowErrorClickListener(this));
    }

    /**
     * On success the countdown starts from the seconds the server gives before a resend.
     */
    public final void requestOtp() {
        setLoadingVisible(true);
        ApiClient.getInstance().getApi().requestUserOtp(new RequestOTPUser(country.code, AppHelper.getTrimmedText(binding.phoneInput), type))
                .enqueue(new OtpCallback(R.string.request_otp_fail, R.string.request_otp_server_error) {
                    @Override
                    public void onResult(JSONObject json) {
                        AppUtils.getInstance().showToast(activityContext, true, json.optString("message"));
                        // On a resend, removes the ticker still pending from the earlier request
                        // so that only one countdown runs.
                        if (countdownHandler != null) {
                            countdownHandler.removeCallbacks(countdownRunnable);
                        }
                        // The answer must carry a results object; a missing resend_in inside it
                        // gives 60 seconds.
                        remainingSeconds = json.optJSONObject("results").optLong("resend_in", 60L);
                        // The main looper runs the ticks on the UI thread.
                        countdownHandler = new Handler(Looper.getMainLooper());
                        countdownRunnable = new CountdownTicker(OtpDialog.this);
                        // post runs the first tick at once rather than after a delay.
                        countdownHandler.post(countdownRunnable);
                    }
                });
    }

    public final void verifyOtp() {
        StringBuilder otp = new StringBuilder();
        // The digits are joined from the first field to the sixth.
        for (TacEditText field : otpFields) {
            AppHelper.appendTrimmedTacText(field, otp);
        }
        // Whatever was entered is sent, with no check of its length.
        setLoadingVisible(true);
        ApiClient.getInstance().getApi().verifyOtp(new VerifyOTP(country.code, AppHelper.getTrimmedText(binding.phoneInput), otp.toString(), type))
                .enqueue(new OtpCallback(R.string.verify_otp_fail, R.string.verify_otp_server_error) {
                    @Override
                    public void onResult(JSONObject json) {
                        AppUtils.getInstance().showToast(activityContext, true, json.optString("message"));
                        // Stops any countdown still pending before the dialog goes away.
                        if (countdownHandler != null) {
                            countdownHandler.removeCallbacks(countdownRunnable);
                        }
                        dismiss();
                        // The host hears of success only after the dialog has been dismissed.
                        callback.onVerified();
                    }
                });
    }

    /**
     * Keeps the message of an error answer (read without using up the body that the error display
     * reads) for the support button.
     */
    public abstract class OtpCallback extends AccountCallback {
        /**
         * Passes the enclosing dialog to AccountCallback, just as RegisterDialog's callbacks pass
         * themselves.
         */
        public OtpCallback(int failText, int serverErrorText) {
            super(OtpDialog.this, failText, serverErrorText);
        }

        @Override
        public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String title, String errorString) {
            // Only an answer with an error body updates message; when response is null, the
            // previous message stays.
            if (response != null && response.errorBody() != null) {
                try {
                    // peek reads a copy of the buffered body, leaving it for the base handler; for
                    // example {"message":"Invalid OTP"} stores "Invalid OTP".
                    message = new JSONObject(response.errorBody().source().peek().readUtf8()).optString("message");
                } catch (Exception e) {
                    // A body that is not JSON clears the message.
                    message = "";
                }
            }
            // The shared error handling runs in every case, after message has been updated.
            super.handleError(call, t, response, title, errorString);
        }
    }
}
