/*
 * Opens the deposit type spinner when its view is tapped, by replaying a click on that spinner
 * once the tap is tracked.
 */
package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class ForwardClickListener implements View.OnClickListener {

    public final DepositFragment fragment;

    public ForwardClickListener(DepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DepositFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ClickTracker.getInstance().track(v);

        fragment.binding.typeSpinner.performClick();
    }

}
