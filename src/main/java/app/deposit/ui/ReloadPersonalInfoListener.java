/*
 * Marks the ReloadFragment as paused and opens PersonalInfoActivity with from_activity "deposit";
 * it matches DepositPersonalInfoListener except that the context comes from getContext rather than
 * requireContext.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import java.util.Objects;

import app.ui.misc.ClickTracker;

public final class ReloadPersonalInfoListener implements View.OnClickListener {
    public final ReloadFragment host;

    public ReloadPersonalInfoListener(final ReloadFragment host) {
        this.host = host;
    }
    
    public final void onClick(final View view) {
        final ReloadFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        // The flag is set before startActivity, so it is already true when the new activity covers
        // the fragment.
        host.paused = true;
        final Intent intent = new Intent(host.getContext(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        host.startActivity(intent);
    }
}
