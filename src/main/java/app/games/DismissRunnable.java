package app.games;

import app.ui.dialogs.ToastDialog;

/**
 * Closes a toast notice once its time is up; it may already be gone with its screen.
 */
public final class DismissRunnable implements Runnable {
    public final AppUtils utils;
    public final ToastDialog dialog;

    public DismissRunnable(AppUtils utils, ToastDialog dialog) {
        this.utils = utils;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Skips a notice that is no longer showing, e.g. one closed with its screen.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
