package com.onesignal;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.push.RemoteMessage;

/**
 * Stand-in for OneSignal's bridge from an app's HMS message service (the SDK is not served here):
 * OneSignal would register the token and show its own data messages; with no OneSignal service
 * behind it, both are received and dropped.
 */
public class OneSignalHmsEventBridge {

    /**
     * Drops the token; OneSignal would register it.
     */
    public static void onNewToken(Context context, String token, Bundle bundle) {
    }

    public static void onMessageReceived(Context context, RemoteMessage message) {
    }
}
