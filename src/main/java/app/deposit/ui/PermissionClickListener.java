/*
 * After tracking the click, requests the owning BankDepositFragment's required permissions under
 * request code 10000 when hasPermissions reports them missing, and otherwise opens the fragment's
 * picker dialog.
 */
package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class PermissionClickListener implements View.OnClickListener {
    public final BankDepositFragment owner;

    public PermissionClickListener(BankDepositFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(this.owner);
        ClickTracker.getInstance().track(v);
        if (!BankDepositFragment.hasPermissions(this.owner.requireActivity(), this.owner.requiredPermissions)) {
            // The dialog is not opened on this path; the grant result goes back to the fragment
            // under code 10000.
            this.owner.requestPermissions(this.owner.requiredPermissions, 10000);
        } else {
            this.owner.showPickerDialog();
        }
    }
}
