package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class TriggerSelectorClickListener implements View.OnClickListener {
    public final DpayFragment fragment;
    public TriggerSelectorClickListener(DpayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Tapping this view opens the promotion spinner as if it had been tapped directly.
        fragment.binding.sortSpinner.performClick();
    }
}
