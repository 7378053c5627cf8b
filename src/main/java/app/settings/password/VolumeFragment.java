/*
 * Settings screen for background music, sound effects and an all-mute toggle. onCreateView finds
 * the twelve child views in a fixed order and builds the binding. onViewCreated restores the saved
 * state and then attaches the three switch listeners. Each setXMuted method writes its mute flag
 * to that channel's SharedPreferences file, sets the on/off label, stores a volume of 0 or 100 and
 * applies it to the matching player in AppDelegate, then sets the switch. The music and sound
 * channels keep separate preference files, MUSIC_PREFERENCES and SOUND_PREFERENCES.
 */
package app.settings.password;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.ui.binding.SwitchSettingsBinding;

import com.live.jim.R;
import com.ixvevel.lg.AppDelegate;

import java.util.Objects;

public class VolumeFragment extends BaseFragment {

    public SwitchSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volume, container, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.musicLabel;
        // The lookups are nested, so the first view that is null stops the chain and leaves its id
        // in place for the error message.
        TextView musicLabel = (TextView) view.findViewById(R.id.musicLabel);
        if (musicLabel != null) {
            id = R.id.musicStatusTV;
            TextView musicStatus = (TextView) view.findViewById(R.id.musicStatusTV);
            if (musicStatus != null) {
                id = R.id.musicSwitch;
                SwitchCompat musicSwitch = (SwitchCompat) view.findViewById(R.id.musicSwitch);
                if (musicSwitch != null) {
                    id = R.id.muteLabel;
                    TextView muteLabel = (TextView) view.findViewById(R.id.muteLabel);
                    if (muteLabel != null) {
                        id = R.id.muteLayout;
                        LinearLayout muteLayout = (LinearLayout) view.findViewById(R.id.muteLayout);
                        if (muteLayout != null) {
                            id = R.id.muteStatusTV;
                            TextView muteStatus = (TextView) view.findViewById(R.id.muteStatusTV);
                            if (muteStatus != null) {
                                id = R.id.muteSwitch;
                                SwitchCompat muteSwitch = (SwitchCompat) view.findViewById(R.id.muteSwitch);
                                if (muteSwitch != null) {
                                    id = R.id.soundLabel;
                                    TextView soundLabel = (TextView) view.findViewById(R.id.soundLabel);
                                    if (soundLabel != null) {
                                        id = R.id.soundLayout;
                                        LinearLayout soundLayout = (LinearLayout) view.findViewById(R.id.soundLayout);
                                        if (soundLayout != null) {
                                            id = R.id.soundStatusTV;
                                            TextView soundStatus = (TextView) view.findViewById(R.id.soundStatusTV);
                                            if (soundStatus != null) {
                                                id = R.id.soundSwitch;
                                                SwitchCompat soundSwitch = (SwitchCompat) view.findViewById(R.id.soundSwitch);
                                                if (soundSwitch != null) {
                                                    id = R.id.title_layout;
                                                    LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
                                                    if (titleLayout != null) {
                                                        // The cast expects fragment_volume to have a
                                                        // RelativeLayout as its root; a different root
                                                        // throws ClassCastException.
                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                        // Reached only when all twelve lookups returned a
                                                        // view, so no field of the binding is null.
                                                        binding = new SwitchSettingsBinding(rootLayout, musicLabel, musicStatus, musicSwitch,
                                                                muteLabel, muteLayout, muteStatus, muteSwitch, soundLabel, soundLayout,
                                                                soundStatus, soundSwitch, titleLayout);
                                                        return rootLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to soundLabel is found but soundLayout is missing, id is
        // R.id.soundLayout and the message names that resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * restoreSettings runs before any listener is attached. The setChecked calls it makes
     * therefore fire no listener, so the restored state is not fed back through them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // restore store settings
        restoreSettings();

        // set listener for first switch component
        binding.firstSwitch.setOnCheckedChangeListener(new MusicCheckedListener(VolumeFragment.this));

        // set listener for third switch component
        binding.thirdSwitch.setOnCheckedChangeListener(new SoundCheckedListener(VolumeFragment.this));

        // set listener for second switch component
        binding.secondSwitch.setOnCheckedChangeListener(new AllMuteCheckedListener(VolumeFragment.this));
    }

    /**
     * Writes volume 0 to both preference files and both players, and sets the labels to music off,
     * sound off and mute on. It does not touch the saved BACKGROUND_MUSIC_MUTE and
     * SOUND_EFFECT_MUTE flags, so those keep their earlier values.
     */
    public final void resetToDefaults() {
        // set music and sound to OFF, mute to ON
        setMusicStatus(false);
        // The new volume also reaches AppDelegate.musicPlayer at once, not only the stored
        // preference.
        setMusicVolume(0);
        setSoundStatus(false);
        setSoundVolume(0);
        setMuteStatus(true);

        // turn off music and sound toggles, turn on mute toggle
        binding.firstSwitch.setChecked(false);
        binding.thirdSwitch.setChecked(false);
        binding.secondSwitch.setChecked(true);
    }

    // restore store settings
    public final void restoreSettings() {
        // check mute type
        binding.secondSwitch.setChecked(PreferenceStore.getInstance().isAllMuted(requireContext()));

        // This reads back the switch just set from PreferenceStore.isAllMuted, so the branch
        // follows the stored all-mute value.
        if (binding.secondSwitch.isChecked()) {
            // turn off sound and music
            resetToDefaults();
        } else {
            // restore stored sound and music settings
            PreferenceStore musicStore = PreferenceStore.getInstance();
            Context musicContext = requireContext();
            Objects.requireNonNull(musicStore);
            // A missing BACKGROUND_MUSIC_MUTE key counts as not muted.
            setMusicMuted(musicContext.getSharedPreferences("MUSIC_PREFERENCES", Context.MODE_PRIVATE).getBoolean("BACKGROUND_MUSIC_MUTE", false));
            PreferenceStore soundStore = PreferenceStore.getInstance();
            Context soundContext = requireContext();
            Objects.requireNonNull(soundStore);
            // A missing SOUND_EFFECT_MUTE key counts as not muted.
            setSoundMuted(soundContext.getSharedPreferences("SOUND_PREFERENCES", Context.MODE_PRIVATE).getBoolean("SOUND_EFFECT_MUTE", false));

            // set mute status to OFF
            setMuteStatus(false);
        }
    }

    // sets background music muted
    public final void setMusicMuted(boolean isMusicMuted) {
        // Steps run in this order: store the flag, update the label, store and apply the volume,
        // then set the switch. Calling this from a listener on firstSwitch reaches setChecked with
        // the value that switch already has.
        PreferenceStore store = PreferenceStore.getInstance();
        Context context = requireContext();
        Objects.requireNonNull(store);
        // apply() writes asynchronously, so a read made
        // at once may still see the old value in memory.
        SharedPreferences.Editor editor = context.getSharedPreferences("MUSIC_PREFERENCES", Context.MODE_PRIVATE).edit();
        // true is stored as muted, so the switch and the label show the opposite value,
        // !isMusicMuted.
        editor.putBoolean("BACKGROUND_MUSIC_MUTE", isMusicMuted);
        editor.apply();

        // display music as on/off
        setMusicStatus(!isMusicMuted);

        // 0 = muted ; 100 = not muted
        setMusicVolume(!isMusicMuted ? 100 : 0);

        // turn on/off music switch
        binding.firstSwitch.setChecked(!isMusicMuted);
    }

    // set background music status
    public final void setMusicStatus(boolean isMusicOn) {
        // On shows the "on" string in black and off shows the "off" string in white, both on
        // subtitleText.
        if (isMusicOn) {
            binding.subtitleText.setText(requireContext().getResources().getString(R.string.on));
            binding.subtitleText.setTextColor(requireContext().getColor(R.color.black));
        } else {
            binding.subtitleText.setText(requireContext().getResources().getString(R.string.off));
            binding.subtitleText.setTextColor(requireContext().getColor(R.color.white));
        }
    }

    // 0 = muted ; 100 = not muted
    public final void setMusicVolume(int value) {
        // The value is stored under BACKGROUND_MUSIC_VOLUME and then scaled to a fraction. For
        // example, 100 becomes 1.0f, 50 becomes 0.5f and 0 becomes 0.0f. Values outside 0 to 100
        // are not clamped here.
        PreferenceStore store = PreferenceStore.getInstance();
        Context context = requireContext();
        Objects.requireNonNull(store);
        SharedPreferences.Editor editor = context.getSharedPreferences("MUSIC_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putInt("BACKGROUND_MUSIC_VOLUME", value);
        editor.apply();

        // The cast makes this float division; plain int division would give 0 for every value
        // below 100.
        float volume = value / (float) 100;

        // The same level goes to both the left and right channels.
        AppDelegate.musicPlayer.setVolume(volume, volume);
    }

    // set sound effects muted
    public final void setSoundMuted(boolean isSoundMuted) {
        // Same steps as setMusicMuted, but using SOUND_PREFERENCES, the SOUND_EFFECT_MUTE key and
        // thirdSwitch.
        PreferenceStore store = PreferenceStore.getInstance();
        Context context = requireContext();
        Objects.requireNonNull(store);
        SharedPreferences.Editor editor = context.getSharedPreferences("SOUND_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SOUND_EFFECT_MUTE", isSoundMuted);
        editor.apply();

        // display sound as on/off
        setSoundStatus(!isSoundMuted);

        // 0 = muted ; 100 = not muted
        setSoundVolume(!isSoundMuted ? 100 : 0);

        // turn on/off sound switch
        binding.thirdSwitch.setChecked(!isSoundMuted);
    }

    // set sound effects status
    public final void setSoundStatus(boolean isSoundOn) {
        // Writes the on/off text and colour to secondValue, using the same black-for-on and
        // white-for-off scheme as the music label.
        if (isSoundOn) {
            binding.secondValue.setText(requireContext().getResources().getString(R.string.on));
            binding.secondValue.setTextColor(requireContext().getColor(R.color.black));
        } else {
            binding.secondValue.setText(requireContext().getResources().getString(R.string.off));
            binding.secondValue.setTextColor(requireContext().getColor(R.color.white));
        }
    }

    // 0 = muted ; 100 = not muted
    public final void setSoundVolume(int value) {
        // The volume key here is SOUND_EFFECT, not a *_VOLUME name, so any code that reads it must
        // use exactly this key.
        PreferenceStore store = PreferenceStore.getInstance();
        Context context = requireContext();
        Objects.requireNonNull(store);
        SharedPreferences.Editor editor = context.getSharedPreferences("SOUND_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putInt("SOUND_EFFECT", value);
        editor.apply();

        // Scaled the same way as music: for example, 100 becomes 1.0f and 0 becomes 0.0f.
        float volume = value / (float) 100;

        AppDelegate.soundPlayer.setVolume(volume, volume);
    }

    /**
     * Only changes the firstValue label; the all-mute state itself is neither saved nor read here.
     */
    public final void setMuteStatus(boolean isMuteOn) {
        if (isMuteOn) {
            binding.firstValue.setText(requireContext().getResources().getString(R.string.on));
            binding.firstValue.setTextColor(requireContext().getColor(R.color.black));
        } else {
            binding.firstValue.setText(requireContext().getResources().getString(R.string.off));
            binding.firstValue.setTextColor(requireContext().getColor(R.color.white));
        }
    }
}
