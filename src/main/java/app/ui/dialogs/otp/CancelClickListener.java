/*
 * Cancels the OTP dialog. It removes the pending countdown tick from its handler and clears both
 * countdown fields so no further ticks are scheduled. It then dismisses the dialog and runs the
 * caller's onCancel callback.
 */
package app.ui.dialogs.otp;

import android.os.Handler;
import android.view.View;

import app.ui.misc.ClickTracker;

public final class CancelClickListener implements View.OnClickListener {
    public final OtpDialog dialog;

    public CancelClickListener(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        dialog.trackClick(v);
        Handler handler = dialog.countdownHandler;
        if (handler != null) {
            Runnable runnable = dialog.countdownRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        // Both fields are set to null even when removal was skipped.
        dialog.countdownHandler = null;
        dialog.countdownRunnable = null;
        dialog.dismiss();
        dialog.callback.onCancel();
    }
}
