/*
 * Focuses the third OTP field. OtpBackspaceKeyListener posts it for a backspace on field 4.
 */
package app.ui.dialogs.otp;

public final class FocusThirdFieldTask implements Runnable {
    public final OtpDialog dialog;

    public FocusThirdFieldTask(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.otpField3.requestFocus();
    }
}
