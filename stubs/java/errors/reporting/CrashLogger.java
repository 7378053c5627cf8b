package errors.reporting;

import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK that no registry serves: it only writes to the log and keeps
 * nothing.
 */
public final class CrashLogger {

    public static void logException(Throwable throwable) {
        Log.e("CrashLogger", "exception", throwable);
    }

    public static void logMessage(String message) {
        Log.e("CrashLogger", String.valueOf(message));
    }
}
