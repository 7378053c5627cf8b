/*
 * Opens the personal-info screen from the Surepay deposit screen, first raising the fragment's
 * pending flag.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import app.ui.misc.ClickTracker;

public final class PersonalInfoFragmentClickListener implements View.OnClickListener {
    public final SurepayFragment fragment;

    public PersonalInfoFragmentClickListener(SurepayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.getInstance().track(it);
        fragment.pending = true;
        Intent intent = new Intent(fragment.getContext(), PersonalInfoActivity.class);
        // Tags the launch with from_activity set to deposit, so the opened screen receives where
        // it was started from.
        intent.putExtra("from_activity", "deposit");
        fragment.startActivity(intent);
    }
}
