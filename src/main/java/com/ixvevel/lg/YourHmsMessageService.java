/*
 * Receives Huawei push events: incoming messages and new tokens are forwarded to the OneSignal HMS
 * bridge, and each start-command intent goes to PrireRiaNotifier before the default handling runs.
 */
package com.ixvevel.lg;

import android.content.Intent;

import app.prireria.PrireRiaNotifier;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.onesignal.OneSignalHmsEventBridge;

public class YourHmsMessageService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        OneSignalHmsEventBridge.onMessageReceived(this, message);
    }

    @Override
    public void onNewToken(String token) {
        OneSignalHmsEventBridge.onNewToken(this, token, null);
    }

    /**
     * Notification messages arrive as intents that PrireRiaNotifier reads, schedules and shows.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PrireRiaNotifier.onReceive(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }
}
