package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Makes a click on the surrounding view open the bank spinner's dropdown.
 */
public final class SpinnerClickListener implements View.OnClickListener {
    public final AddBankCardFragment presenter;

    public SpinnerClickListener(AddBankCardFragment p) {
        this.presenter = p;
    }

    @Override
    public final void onClick(View v) {
        AddBankCardFragment p = this.presenter;
        ClickTracker.getInstance().track(v);
        // Delegates to the spinner so its normal selection popup and callbacks run.
        p.binding.categorySpinner.performClick();
    }
}
