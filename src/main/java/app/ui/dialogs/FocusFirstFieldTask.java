package app.ui.dialogs;

/**
 * Moves focus to the first login code field; posted after a delay by the backspace handler.
 */
public final class FocusFirstFieldTask implements Runnable {
    public final LoginFragment dialog;

    public FocusFirstFieldTask(LoginFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.tacField1.requestFocus();
    }
}
