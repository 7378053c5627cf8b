package app.games.main;

import android.content.Intent;
import android.view.View;

import app.games.PreferenceStore;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Affiliate.AffiliateActivity;

/**
 * The bottom bar's affiliates (refer and earn) panel: opens the affiliate screen; a guest is asked to log in.
 */
public final class ReferPanelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReferPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Opens the same screen as the affiliate panel, behind the same login check.
        if (PreferenceStore.getInstance().isLoggedIn(activity)) {
            activity.startActivity(new Intent(activity, AffiliateActivity.class));
        } else {
            activity.openLogin();
        }
    }
}
