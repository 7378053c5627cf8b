/*
 * Tracks a tap and shows a new settings dialog fragment, built with the activity itself, under the
 * fragment tag "Settings".
 */
package app.games.main;

import android.view.View;

import app.settings.password.SettingsDialogFragment;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The settings button: opens the settings dialog.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // A new fragment instance is built on every tap and shown through the activity's support
        // fragment manager.
        new SettingsDialogFragment(activity).show(activity.getSupportFragmentManager(), "Settings");
    }
}
