/*
 * Focuses the fifth OTP field. OtpBackspaceKeyListener posts it for a backspace on field 6.
 */
package app.ui.dialogs.otp;

public final class FocusFifthFieldTask implements Runnable {
    public final OtpDialog dialog;

    public FocusFifthFieldTask(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.otpField5.requestFocus();
    }
}
