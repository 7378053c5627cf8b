/*
 * Records the click with the ClickTracker, then opens the fragment's category spinner as if it had
 * been tapped, so another view can act as the spinner's trigger.
 */
package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class SpinnerClickListener implements View.OnClickListener {
    public final AddBankCardFragment fragment;

    public SpinnerClickListener(AddBankCardFragment p) {
        this.fragment = p;
    }

    @Override
    public final void onClick(View v) {
        AddBankCardFragment p = this.fragment;
        ClickTracker.getInstance().track(v);
        p.binding.categorySpinner.performClick();
    }
}
