/*
 * Records each click, sets the SurepayFragment's pending flag, and then opens PersonalInfoActivity
 * with a "from_activity" extra of "deposit". The flag is set before that activity is started.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import app.ui.misc.ClickTracker;

public final class SurepayPersonalInfoListener implements View.OnClickListener {
    public final SurepayFragment host;

    public SurepayPersonalInfoListener(SurepayFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        host.pending = true;
        Intent intent = new Intent(host.requireActivity(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        host.startActivity(intent);
    }
}
