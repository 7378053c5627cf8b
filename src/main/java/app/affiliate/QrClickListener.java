package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Forwards a tap to the fragment's actionView, so both views run the same handler.
 */
public final class QrClickListener implements View.OnClickListener {
    public final CommissionTransactionFragment f;

    public QrClickListener(CommissionTransactionFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().onClick(v);
        f.binding.actionView.performClick();
    }
}
