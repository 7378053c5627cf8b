package app.reward;

import android.media.MediaPlayer;

import com.ixvevel.lg.Mission.RewardBoxActivity;

// Stops the reward box sound when an uncaught exception occurs, then hands the exception on.
public final class StopSoundOnCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Single shared instance; it keeps the default handler set when it was made (as it is
     * installed), the one it replaces.
     */
    public static final StopSoundOnCrashHandler INSTANCE = new StopSoundOnCrashHandler();

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Reads the static player on the crashing thread; if no player is set, there is nothing
        // to stop.
        MediaPlayer player = RewardBoxActivity.mediaPlayer;
        if (player != null) {
            player.stop();
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
