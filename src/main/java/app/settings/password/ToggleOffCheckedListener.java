package app.settings.password;

import android.widget.CompoundButton;

import app.games.PreferenceStore;

/**
 * Listener for the "off" toggle in volume settings; behaves like the "on" toggle listener.
 */
public final class ToggleOffCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final VolumeFragment settingsFragment;

    public ToggleOffCheckedListener(VolumeFragment volumeFragment) {
        this.settingsFragment = volumeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        VolumeFragment fragment = this.settingsFragment;
        // While everything is muted the switch change is not applied; refreshing redraws the
        // toggles from stored state.
        if (PreferenceStore.getInstance().isAllMuted(fragment.requireContext())) {
            fragment.restoreSettings();
        } else {
            fragment.setSoundMuted(!z);
        }
    }
}
