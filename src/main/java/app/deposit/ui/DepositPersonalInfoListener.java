/*
 * Opens PersonalInfoActivity from a ReloadFragment with from_activity set to "deposit", first
 * setting the fragment's paused flag.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import java.util.Objects;

import app.ui.misc.ClickTracker;

public final class DepositPersonalInfoListener implements View.OnClickListener {
    public final ReloadFragment host;

    public DepositPersonalInfoListener(final ReloadFragment host) {
        this.host = host;
    }
    
    public final void onClick(final View view) {
        final ReloadFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        // The flag is set before startActivity, so it is already true when the new activity covers
        // the fragment.
        host.paused = true;
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        final Intent intent = new Intent(host.requireContext(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        host.startActivity(intent);
    }
}
