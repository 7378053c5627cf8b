/*
 * Opens the turnover period spinner when its icon is tapped, recording the click with ClickTracker
 * first.
 */
package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class SpinnerClickListener implements View.OnClickListener {
    public final TurnoverFragment fragment;
    public SpinnerClickListener(TurnoverFragment aff) {
        this.fragment = aff;
    }

    @Override
    public final void onClick(View view) {
        TurnoverFragment turnoverFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        // Clicking the spinner opens its dropdown, so the icon behaves like a tap on the spinner
        // itself.
        turnoverFragment.binding.spinner.performClick();
    }
}
