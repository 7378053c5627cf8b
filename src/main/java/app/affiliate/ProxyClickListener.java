package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Forwards the click to the payout screen's date spinner, so both controls open one dropdown.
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
        payoutFragment.binding.dateSpinner.performClick();
    }
}
