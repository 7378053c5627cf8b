package app.ui.dialogs;

/**
 * Moves focus to the fourth login code field; posted after a delay by the backspace handler.
 */
public final class FocusFourthFieldTask implements Runnable {
    public final LoginFragment dialog;

    public FocusFourthFieldTask(LoginFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.tacField4.requestFocus();
    }
}
