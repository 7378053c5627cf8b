/*
 * Focuses the second OTP field. OtpBackspaceKeyListener posts it for a backspace on field 3.
 */
package app.ui.dialogs.otp;

public final class FocusSecondFieldTask implements Runnable {
    public final OtpDialog dialog;

    public FocusSecondFieldTask(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.otpField2.requestFocus();
    }
}
