package app.ui.dialogs;

/**
 * Moves focus to the third registration code field; posted after a delay by the backspace handler.
 */
public final class FocusThirdFieldTask implements Runnable {
    public final RegisterDialog dialog;

    public FocusThirdFieldTask(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.tacField3.requestFocus();
    }
}
