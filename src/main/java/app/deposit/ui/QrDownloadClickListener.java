package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Click handler that starts an ImageDownloadThread for the given owner and URL; every click
 * starts a new thread.
 */
public final class QrDownloadClickListener implements View.OnClickListener {
    /**
     * This fragment is handed to each download thread the click starts.
     */
    public final BankDepositFragment owner;
    public final String requestUrl;

    public QrDownloadClickListener(BankDepositFragment owner, String requestUrl) {
        this.owner = owner;
        this.requestUrl = requestUrl;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Threads are neither kept nor cancelled here, so repeated taps can run several downloads
        // at once.
        new ImageDownloadThread(owner, requestUrl).start();
    }
}
