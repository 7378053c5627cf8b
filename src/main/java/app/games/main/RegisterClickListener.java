/*
 * Tracks a tap on the header's register button and hands off to the activity's registration flow,
 * with no login check.
 */
package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The header's register button: opens the registration dialog.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RegisterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The tap is tracked before the registration flow opens.
        activity.openRegister();
    }
}
