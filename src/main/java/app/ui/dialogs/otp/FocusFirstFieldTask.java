/*
 * Focuses the first OTP field. OtpBackspaceKeyListener posts it for a backspace on field 2.
 */
package app.ui.dialogs.otp;

public final class FocusFirstFieldTask implements Runnable {
    public final OtpDialog dialog;

    public FocusFirstFieldTask(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.otpField1.requestFocus();
    }
}
