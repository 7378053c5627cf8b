/*
 * Stores the all-mute switch's new state under ALL_MUTE in the MUTE_PREFERENCES file, then has the
 * volume fragment reset to defaults when muting or restore its settings when unmuting.
 */
package app.settings.password;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.games.PreferenceStore;

public final class AllMuteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final VolumeFragment settingsFragment;

    public AllMuteCheckedListener(VolumeFragment volumeFragment) {
        this.settingsFragment = volumeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        VolumeFragment fragment = this.settingsFragment;
        PreferenceStore.getInstance();
        Context context = fragment.requireContext();
        // Writes straight to the mute preference file, the same file
        // isAllMuted is expected to read.
        SharedPreferences.Editor editor = context.getSharedPreferences("MUTE_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ALL_MUTE", z);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a read right after this sees the new value.
        editor.apply();
        if (z) {
            fragment.resetToDefaults();
        } else {
            fragment.restoreSettings();
        }
    }
}
