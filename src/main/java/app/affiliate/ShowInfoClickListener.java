package app.affiliate;

import android.view.View;

import app.ui.dialogs.InfoDialog;
import app.ui.misc.ClickTracker;

/**
 * Opens an InfoDialog with the table fragment's current bonus-excluded products, read at the moment
 * of the click.
 */
public final class ShowInfoClickListener implements View.OnClickListener {
    public final CommissionTableFragment fragment;

    public ShowInfoClickListener(CommissionTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CommissionTableFragment tableFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        new InfoDialog(tableFragment.requireContext(), tableFragment.bonusExcludedProducts).show();
    }
}
