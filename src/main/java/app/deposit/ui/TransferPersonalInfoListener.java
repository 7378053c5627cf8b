/*
 * Does the same as the other personal-info listener for the bank-transfer screen: raises
 * pendingPicker and opens the personal-info screen.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import app.ui.misc.ClickTracker;

public final class TransferPersonalInfoListener implements View.OnClickListener {

    public final BankDepositFragment fragment;

    public TransferPersonalInfoListener(BankDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        fragment.pendingPicker = true;
        // requireContext throws if the fragment is detached, where getContext would hand the
        // Intent a null context.
        Intent intent = new Intent(fragment.requireContext(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        fragment.startActivity(intent);
    }
}
