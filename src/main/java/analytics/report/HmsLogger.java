/*
 * Thin wrappers over android.util.Log, one for each level, that pass the tag and message straight
 * through.
 */
package analytics.report;

import android.util.Log;

/**
 * The reporting's log, written to the Android log.
 */
public class HmsLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        // The message is formatted before it is logged, so a bad format string throws here from
        // String.format.
        Log.i(tag, String.format(format, args));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
