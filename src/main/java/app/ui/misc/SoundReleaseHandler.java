package app.ui.misc;

import android.media.MediaPlayer;

/**
 * Installed as the process-wide default handler when a chest dialog opens, so it replaces whatever
 * handler was set before.
 */
public final class SoundReleaseHandler implements Thread.UncaughtExceptionHandler {

    public static final SoundReleaseHandler instance = new SoundReleaseHandler();

    // Stops the chest sound when the app crashes so it does not keep playing.
    @Override
    public final void uncaughtException(Thread t, Throwable e) {

        // Reads the static player shared with OpenChestDialog; it is null once a dialog has
        // stopped or been cancelled.
        MediaPlayer mediaPlayer = OpenChestDialog.mediaPlayer;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            return;
        }

    }

}
