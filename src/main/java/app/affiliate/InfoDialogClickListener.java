/*
 * On each click this records the click and opens a new InfoDialog. The dialog is built from the
 * table fragment's context and its bonusExcludedProducts as they stand at that moment.
 */
package app.affiliate;

import android.view.View;

import app.ui.dialogs.InfoDialog;
import app.ui.misc.ClickTracker;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final CommissionTableFragment fragment;

    public InfoDialogClickListener(CommissionTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CommissionTableFragment tableFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        new InfoDialog(tableFragment.requireContext(), tableFragment.bonusExcludedProducts).show();
    }
}
