package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.ui.misc.ClickTracker;

/**
 * Saves the bank's QR code image from the given address on a new thread, so the click does not block
 * the UI thread.
 */
public final class StartTaskClickListener implements View.OnClickListener {
    public final String qrCodeUrl;
    public final BankSpinnerSelectListener holder;
    
    public StartTaskClickListener(final BankSpinnerSelectListener holder, final String qrCodeUrl) {
        this.holder = holder;
        this.qrCodeUrl = qrCodeUrl;
    }
    
    public final void onClick(final View view) {
        final BankSpinnerSelectListener holder = this.holder;
        final String qrCodeUrl = this.qrCodeUrl;
        Objects.requireNonNull(holder);
        ClickTracker.getInstance().track(view);
        new BankQrDownloadThread(holder, qrCodeUrl).start();
    }
}
