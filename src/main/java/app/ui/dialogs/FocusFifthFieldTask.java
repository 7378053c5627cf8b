package app.ui.dialogs;

/**
 * Moves focus to the fifth login code field; posted after a delay by the backspace handler.
 */
public final class FocusFifthFieldTask implements Runnable {
    public final LoginFragment dialog;

    public FocusFifthFieldTask(LoginFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.tacField5.requestFocus();
    }
}
