/*
 * Submit handler for the OTP dialog. It first requires a phone number that is not blank, then
 * reads the six code fields. It calls verifyOtp when all six are non-empty after trimming, and
 * requestOtp otherwise, so the same button both asks for a code and checks it.
 */
package app.ui.dialogs.otp;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import app.games.AppUtils;
import app.util.AppHelper;

import com.live.jim.R;

import app.ui.misc.ClickTracker;

public final class SubmitClickListener implements View.OnClickListener {
    public final OtpDialog dialog;

    public SubmitClickListener(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        dialog.trackClick(v);
        Editable text = dialog.binding.phoneInput.getText();
        boolean phoneFilled;
        // A number made only of whitespace counts as empty. A blank number shows two toasts: this
        // literal one on the dialog's context, then the invalid-number string on activityContext.
        if (text != null && String.valueOf(dialog.binding.phoneInput.getText()).trim().length() != 0) {
            phoneFilled = true;
        } else {
            AppUtils.getInstance().showToast(dialog.getContext(), false, "Please fill in your mobile number.");
            phoneFilled = false;
        }
        if (phoneFilled) {
            // length() is read on each result without a null check, so a null result would throw.
            String digit1 = AppHelper.getTrimmedTacText(dialog.binding.otpField1);
            String digit2 = AppHelper.getTrimmedTacText(dialog.binding.otpField2);
            String digit3 = AppHelper.getTrimmedTacText(dialog.binding.otpField3);
            String digit4 = AppHelper.getTrimmedTacText(dialog.binding.otpField4);
            String digit5 = AppHelper.getTrimmedTacText(dialog.binding.otpField5);
            String digit6 = AppHelper.getTrimmedTacText(dialog.binding.otpField6);
            // With every code field filled the code is verified, otherwise a code is requested
            if (digit1.length() != 0 && digit2.length() != 0 && digit3.length() != 0 && digit4.length() != 0
                    && digit5.length() != 0 && digit6.length() != 0) {
                dialog.verifyOtp();
            } else {
                dialog.requestOtp();
            }
        } else {
            Context context = dialog.activityContext;
            AppUtils.getInstance().showToast(context, false, context.getResources().getString(R.string.invalid_phone_no));
        }
    }
}
