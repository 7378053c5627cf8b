package app.games.main;

import android.content.Intent;
import android.view.View;

import app.games.PreferenceStore;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Rebate.RebateActivity;

/**
 * The bottom bar's rebate panel: opens the rebate screen; a guest is asked to log in.
 */
public final class RebatePanelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RebatePanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        if (PreferenceStore.getInstance().isLoggedIn(activity)) {
            // A guest gets the login dialog instead; the flag is read fresh at each tap.
            activity.startActivity(new Intent(activity, RebateActivity.class));
        } else {
            activity.openLogin();
        }
    }
}
