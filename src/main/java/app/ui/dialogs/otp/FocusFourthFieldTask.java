/*
 * Focuses the fourth OTP field. OtpBackspaceKeyListener posts it for a backspace on field 5.
 */
package app.ui.dialogs.otp;

public final class FocusFourthFieldTask implements Runnable {
    public final OtpDialog dialog;

    public FocusFourthFieldTask(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.otpField4.requestFocus();
    }
}
