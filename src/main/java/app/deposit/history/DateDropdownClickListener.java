package app.deposit.history;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Forwards a tap to the fragment's date spinner, so both views run the same click handler,
 * and also tracks the tap.
 */
public final class DateDropdownClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    @Override
    public final void onClick(View view) {
        HistoryFragment fragment = this.fragment;
        ClickTracker.getInstance().track(view);
        // performClick opens the spinner as a direct tap would. The fragment's binding must be set
        // before any tap arrives.
        fragment.binding.dateSpinner.performClick();
    }

    public DateDropdownClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
