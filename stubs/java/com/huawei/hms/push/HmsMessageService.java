/*
 * Stand-in for Huawei HMS Push Kit's HmsMessageService (no registry serves HMS): the base service
 * an app extends to receive data messages and push tokens. Nothing delivers messages here; a test
 * or the system starts the service with an intent.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.hms.utils.ResourceLoaderUtil;

public class HmsMessageService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // As the SDK does when it starts: the resource lookups of the push code need a context.
        ResourceLoaderUtil.setmContext(getApplicationContext());
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
