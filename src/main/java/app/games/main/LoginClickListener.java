/*
 * Tracks a tap on the header's login button and hands off to the activity's login flow, with no
 * state check.
 */
package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The header's login button: opens the login dialog.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LoginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The same openLogin that the guarded panels use for guests.
        activity.openLogin();
    }
}
