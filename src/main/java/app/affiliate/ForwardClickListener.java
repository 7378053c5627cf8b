/*
 * Reads the fragment's binding at click time, so the fragment's view must exist when the click
 * arrives. The click is recorded before the spinner's own click is performed.
 */
package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Forwards the click to the transaction screen's date spinner.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final CommissionTransactionFragment fragment;

    public ForwardClickListener(CommissionTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CommissionTransactionFragment transactionFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        transactionFragment.binding.dateSpinner.performClick();
    }
}
