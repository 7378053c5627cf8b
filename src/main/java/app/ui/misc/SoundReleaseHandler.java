package app.ui.misc;

import android.media.MediaPlayer;

/**
 * Installed as the process-wide default handler when a chest dialog opens; it keeps the handler
 * set before (previous) and hands each crash on to it.
 */
public final class SoundReleaseHandler implements Thread.UncaughtExceptionHandler {

    public static final SoundReleaseHandler instance = new SoundReleaseHandler();

    /**
     * The default handler this one replaced, set by OpenChestDialog when it installs this one.
     */
    public Thread.UncaughtExceptionHandler previous;

    // Stops the chest sound when the app crashes so it does not keep playing.
    @Override
    public final void uncaughtException(Thread t, Throwable e) {

        // Reads the static player shared with OpenChestDialog; it is null once a dialog has
        // stopped or been cancelled.
        MediaPlayer mediaPlayer = OpenChestDialog.mediaPlayer;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (previous != null) {
            previous.uncaughtException(t, e);
        }

    }

}
