/*
 * Opens the receipt picker on the bank-transfer screen once the fragment's required permissions
 * are granted, and asks for them otherwise.
 */
package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class TransferPermissionClickListener implements View.OnClickListener {
    public final BankDepositFragment fragment;

    public TransferPermissionClickListener(BankDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // 권한이 없으면 요청하고, 있으면 바로 영수증 선택 화면 열기
        if (!BankDepositFragment.hasPermissions(fragment.requireContext(), fragment.requiredPermissions)) {
            // The answer comes back to the fragment's permission-result callback under request
            // code 10000; the picker is not opened here on that path.
            fragment.requestPermissions(fragment.requiredPermissions, 10000);
        } else {
            fragment.showPickerDialog();
        }
    }
}
