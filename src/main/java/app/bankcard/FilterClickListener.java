/*
 * Click handler that records the click with ClickTracker, then opens the fragment's duration
 * spinner as if the spinner itself had been tapped.
 */
package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class FilterClickListener implements View.OnClickListener {
    public final AccountDetailsFragment fragment;

    public FilterClickListener(AccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        fragment.binding.durationSpinner.performClick();
    }
}
