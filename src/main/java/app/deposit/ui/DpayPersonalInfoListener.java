/*
 * Opens the personal-info screen for the Dpay fragment, tagging the launch with "from_activity" =
 * "deposit" after setting the fragment's pendingRedirect flag; the intent is built from the
 * fragment's activity.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

public final class DpayPersonalInfoListener implements View.OnClickListener {
    public final DpayFragment fragment;

    public DpayPersonalInfoListener(DpayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);

        // The flag is set before startActivity, so it is already true while the other screen is in
        // front.
        fragment.pendingRedirect = true;
        Intent intent = new Intent(fragment.getActivity(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        fragment.startActivity(intent);
    }
}
