/*
 * Closes the settings dialog when its close button is tapped, after recording the click and
 * playing the click sound.
 */
package app.settings.password;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.AppDelegate;

public final class CloseSettingsListener implements View.OnClickListener {
    public final SettingsDialogFragment settingsFragment;

    public CloseSettingsListener(SettingsDialogFragment settingsDialogFragment) {
        this.settingsFragment = settingsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialogFragment fragment = this.settingsFragment;
        ClickTracker.getInstance().track(view);
        AppDelegate.playSound("click");
        fragment.dismiss();
    }
}
