package com.ixvevel.lg;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import app.games.PreferenceStore;

import com.live.jim.R;

/**
 * The Application. Holds the process-wide context and the two players: the looping background
 * music and the click sound effect, both at the volumes stored by the settings screen.
 */
public class AppDelegate extends Application {

    public static Context context;
    public static boolean announcementShown = false;
    public static MediaPlayer musicPlayer;
    public static MediaPlayer soundPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // context is the Application, so it lives as long as the process.
        context = this;

        // All-mute zeroes both players; otherwise each keeps its own stored volume (0..100).
        boolean allMuted = PreferenceStore.getInstance().isAllMuted(this);
        // A stored volume of 40 gives 0.4 on both channels.
        float musicVolume = allMuted ? 0 : PreferenceStore.getInstance().getBackgroundMusicVolume(this) / (float) 100;
        // The effect volume is read from SOUND_PREFERENCES directly and is 100, full volume, when
        // never stored.
        float soundVolume = allMuted ? 0 : getSharedPreferences("SOUND_PREFERENCES", 0).getInt("SOUND_EFFECT", 100) / (float) 100;

        musicPlayer = MediaPlayer.create(this, R.raw.background_music);
        // MediaPlayer.create returns null when it cannot prepare the resource; then there is
        // simply no music.
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(musicVolume, musicVolume);
            musicPlayer.start();
        }
        // Prepared once here and reused for every click.
        soundPlayer = MediaPlayer.create(this, R.raw.click_sound);
        if (soundPlayer != null) {
            soundPlayer.setVolume(soundVolume, soundVolume);
        }
    }

    /**
     * Plays the sound effect from its start. Only "click" is used; a muted effect plays at volume 0.
     */
    public static void playSound(String sound) {
        if (soundPlayer != null) {
            // Rewinding first makes a click during a click restart the sound.
            soundPlayer.seekTo(0);
            soundPlayer.start();
        }
    }
}
