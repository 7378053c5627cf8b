package app.ui.dialogs.otp;

/**
 * Moves focus to the fourth OTP field; posted after a delay on backspace.
 */
public final class FocusFourthFieldTask implements Runnable {
    public final OtpFragment dialog;

    public FocusFourthFieldTask(OtpFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.otpField4.requestFocus();
    }
}
