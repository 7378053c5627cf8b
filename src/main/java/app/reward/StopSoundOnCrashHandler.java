package app.reward;

import android.media.MediaPlayer;

import com.ixvevel.lg.Mission.RewardBoxActivity;

// Stops the reward box sound when an uncaught exception occurs.
public final class StopSoundOnCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Single shared instance; the handler keeps no state.
     */
    public static final StopSoundOnCrashHandler INSTANCE = new StopSoundOnCrashHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Reads the static player on the crashing thread; if no player is set, nothing happens.
        MediaPlayer player = RewardBoxActivity.mediaPlayer;
        if (player != null) {
            player.stop();
        }
    }
}
