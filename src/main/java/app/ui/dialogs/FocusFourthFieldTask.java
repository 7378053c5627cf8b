package app.ui.dialogs;

/**
 * Moves focus to the fourth registration code field; posted after a delay by the backspace handler.
 */
public final class FocusFourthFieldTask implements Runnable {
    public final RegisterDialog dialog;

    public FocusFourthFieldTask(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.binding.tacField4.requestFocus();
    }
}
