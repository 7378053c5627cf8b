package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.ui.misc.ClickTracker;

/**
 * Starts a receipt download on a new thread for the given item text, so the click does not block
 * the UI thread.
 */
public final class StartTaskClickListener implements View.OnClickListener {
    public final String itemText;
    public final BankSpinnerSelectListener holder;
    
    public StartTaskClickListener(final BankSpinnerSelectListener holder, final String itemText) {
        this.holder = holder;
        this.itemText = itemText;
    }
    
    public final void onClick(final View view) {
        final BankSpinnerSelectListener holder = this.holder;
        final String itemText = this.itemText;
        Objects.requireNonNull(holder);
        ClickTracker.getInstance().track(view);
        new ReceiptDownloadThread(holder, itemText).start();
    }
}
