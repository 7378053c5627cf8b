/*
 * Resend button handler. It records the click directly and through the dialog's trackClick, then
 * asks the dialog to request a new OTP.
 */
package app.ui.dialogs.otp;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class ResendClickListener implements View.OnClickListener {
    public final OtpDialog dialog;

    public ResendClickListener(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        dialog.trackClick(v);
        dialog.requestOtp();
    }
}
