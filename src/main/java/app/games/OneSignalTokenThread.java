package app.games;

import android.app.Activity;
import android.content.Context;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

/**
 * Started by the splash screen: waits off the main thread for the push service to hand out this
 * device's push token, then keeps it as AUTH_PREFERENCES "device_token", which the device
 * registration sends. It gives up after ten tries a second apart, or at once without a push
 * service.
 */
public class OneSignalTokenThread extends Thread {

    public final Activity activity;

    public OneSignalTokenThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // At most ten polls, with a one-second sleep after each miss, so it waits about ten
        // seconds in all.
        for (int i = 0; i < 10; i++) {
            OSDeviceState deviceState = OneSignal.getDeviceState();
            // No device state means no push service, and retrying would not help.
            if (deviceState == null) {
                return;
            }
            String token = deviceState.getPushToken();
            // An empty token counts as not yet issued.
            if (token != null && !token.isEmpty()) {
                activity.getSharedPreferences("AUTH_PREFERENCES", Context.MODE_PRIVATE).edit().putString("device_token", token).apply();
                return;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
