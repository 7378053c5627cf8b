package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Forwards a tap to the fragment's type spinner, so both views open the same dropdown.
 */
public final class TypeSpinnerClickListener implements View.OnClickListener {
    public final CommissionTransactionFragment f;

    public TypeSpinnerClickListener(CommissionTransactionFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        // performClick opens the spinner the way a direct tap would, so both views behave the
        // same.
        f.binding.typeSpinner.performClick();
    }
}
