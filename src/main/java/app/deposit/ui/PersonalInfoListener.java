/*
 * Opens the personal-info screen for the Dpay fragment, setting pendingRedirect and passing
 * "from_activity" = "deposit"; it builds the intent from the fragment's context, where
 * DpayPersonalInfoListener uses its activity.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

public final class PersonalInfoListener implements View.OnClickListener {
    public final DpayFragment fragment;

    public PersonalInfoListener(DpayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);

        // The flag is set before startActivity, so it is already true while the other screen is in
        // front.
        fragment.pendingRedirect = true;
        Intent intent = new Intent(fragment.getContext(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        fragment.startActivity(intent);
    }
}
