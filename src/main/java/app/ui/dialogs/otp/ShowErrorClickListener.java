/*
 * Records the click, then passes the dialog's stored message to its callback for display. A null
 * or empty message is skipped.
 */
package app.ui.dialogs.otp;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class ShowErrorClickListener implements View.OnClickListener {
    public final OtpDialog dialog;

    public ShowErrorClickListener(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        dialog.trackClick(v);
        String message = dialog.message;
        if (message != null && !message.isEmpty()) {
            dialog.callback.showMessage(dialog.message);
        }
    }
}
