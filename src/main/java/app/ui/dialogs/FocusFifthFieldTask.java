package app.ui.dialogs;

/**
 * Moves focus to the fifth registration code field; posted after a delay by the backspace handler.
 */
public final class FocusFifthFieldTask implements Runnable {
    public final RegisterDialog dialog;

    public FocusFifthFieldTask(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // binding is set in onCreate, so this must run only after the dialog has been created.
        dialog.binding.tacField5.requestFocus();
    }
}
