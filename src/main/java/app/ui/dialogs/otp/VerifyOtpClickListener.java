/*
 * Verify button handler. It records the click in the tracker and through the dialog's trackClick,
 * then calls verifyOtp without checking the code fields.
 */
package app.ui.dialogs.otp;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class VerifyOtpClickListener implements View.OnClickListener {
    public final OtpDialog dialog;

    public VerifyOtpClickListener(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        dialog.trackClick(v);
        dialog.verifyOtp();
    }
}
