/*
 * Records each click with ClickTracker, then clicks the owner BankDepositFragment's country
 * spinner, opening its list of choices.
 */
package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class ProxyClickListener implements View.OnClickListener {
    public final BankDepositFragment owner;

    public ProxyClickListener(BankDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        owner.binding.countrySpinner.performClick();
    }
}
