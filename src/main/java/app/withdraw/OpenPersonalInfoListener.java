/*
 * Moves from the withdraw activity to the personal info screen. It tracks the tap and starts that
 * screen with from_activity set to "withdraw". It then finishes the withdraw activity, so that
 * activity is removed from the back stack.
 */
package app.withdraw;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;
import com.ixvevel.lg.Withdraw.WithdrawActivity;

public final class OpenPersonalInfoListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public OpenPersonalInfoListener(WithdrawActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        ClickTracker.getInstance().track(view);
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        intent.putExtra("from_activity", "withdraw");
        activity.startActivity(intent);
        activity.finish();
    }
}
