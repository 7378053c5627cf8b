package app.settings.password;

import android.widget.CompoundButton;

import app.games.PreferenceStore;

/**
 * Listener for the sound effects switch in volume settings; behaves like the music switch listener.
 */
public final class SoundCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final VolumeFragment settingsFragment;

    public SoundCheckedListener(VolumeFragment volumeFragment) {
        // The fragment is also the source of the context used for the mute check.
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
            // A checked switch means the sound effects play, so the muted flag is the inverse of
            // the switch state.
            fragment.setSoundMuted(!z);
        }
    }
}
