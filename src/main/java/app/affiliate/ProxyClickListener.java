package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Forwards the click to the payout screen's action button, so both controls share one handler.
 */
public final class ProxyClickListener implements View.OnClickListener {
    public final PayoutFragment fragment;

    public ProxyClickListener(PayoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PayoutFragment payoutFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        payoutFragment.binding.actionButton.performClick();
    }
}
