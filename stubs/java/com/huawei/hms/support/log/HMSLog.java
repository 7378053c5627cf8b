/*
 * Stand-in for Huawei HMS's HMSLog (no registry serves HMS): writes to the Android log.
 */
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
