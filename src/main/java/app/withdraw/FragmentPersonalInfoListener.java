/*
 * Tracks a tap and starts the personal info screen from the withdraw fragment. The intent uses the
 * fragment's activity as its context and marks its origin with the extra from_activity =
 * "withdraw". Nothing is finished afterwards.
 */
package app.withdraw;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

public final class FragmentPersonalInfoListener implements View.OnClickListener {
    public final WithdrawFragment fragment;

    public FragmentPersonalInfoListener(WithdrawFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        ClickTracker.getInstance().track(view);
        Intent intent = new Intent(fragment.getActivity(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "withdraw");
        fragment.startActivity(intent);
    }
}
