/*
 * Sends the user from the bank-transfer screen to the personal-info screen, tagged as coming from
 * deposit.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import app.ui.misc.ClickTracker;

public final class TransferPersonalInfoClickListener implements View.OnClickListener {
    public final BankDepositFragment fragment;

    public TransferPersonalInfoClickListener(BankDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // pendingPicker is raised before leaving, so the fragment holds it while the personal-info
        // screen is open.
        fragment.pendingPicker = true;
        Intent intent = new Intent(fragment.getContext(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        fragment.startActivity(intent);
    }
}
