package app.ui.dialogs.otp;

/**
 * Moves focus to the third OTP field; posted after a delay on backspace.
 */
public final class FocusThirdFieldTask implements Runnable {
    public final OtpFragment dialog;

    public FocusThirdFieldTask(OtpFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.otpField3.requestFocus();
    }
}
