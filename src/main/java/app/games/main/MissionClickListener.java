/*
 * Routes a tap on the mission button. The tap is tracked first. A logged-in member then gets the
 * missions screen, and anyone else is sent to the activity's login flow instead.
 */
package app.games.main;

import android.content.Intent;
import android.view.View;

import app.games.PreferenceStore;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Mission.MissionActivity;

/**
 * The mission button: opens the missions; a guest is asked to log in.
 */
public final class MissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The login state is read on every tap, so the branch follows the member's state at that
        // moment.
        if (PreferenceStore.getInstance().isLoggedIn(activity)) {
            activity.startActivity(new Intent(activity, MissionActivity.class));
        } else {
            activity.openLogin();
        }
    }
}
