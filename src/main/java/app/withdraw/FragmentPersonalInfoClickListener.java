/*
 * Opens the personal info screen from the withdraw fragment when tapped. It tracks the tap and
 * marks the intent with from_activity set to "withdraw". The fragment's activity is not finished
 * and no sound is played.
 */
package app.withdraw;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

public final class FragmentPersonalInfoClickListener implements View.OnClickListener {
    public final WithdrawFragment fragment;

    public FragmentPersonalInfoClickListener(WithdrawFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        ClickTracker.getInstance().track(view);
        Intent intent = new Intent(fragment.getActivity(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "withdraw");
        fragment.startActivity(intent);
    }
}
