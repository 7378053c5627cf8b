package app.prireria;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;

/**
 * What a tapped notification opens: the app the message names ("app"), or this app ("cosa").
 */
public class NotifyLauncher {
    /**
     * The commands a notification can carry; messages with any other are not shown.
     */
    public static final String[] SUPPORTED_CMDS = {"url", "app", "cosa", "rp"};

    public Context context;
    public PushMessage msg;

    public NotifyLauncher(Context context, PushMessage msg) {
        this.context = context;
        this.msg = msg;
    }

    /**
     * Starts the message's app, or this app when the message names none.
     */
    public void startApp() {
        // A null or empty package name falls back to this app's own package.
        String packageName = TextUtils.isEmpty(msg.appPackageName) ? context.getPackageName() : msg.appPackageName;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package that is not installed or has no launcher activity gives null; the tap then
        // only logs.
        if (intent == null) {
            HMSLog.w("PushPrireRiaLog", "no launch intent for " + packageName);
            return;
        }
        // NEW_TASK is required when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the store page of the message's app, which is not installed.
     */
    public void handleAppNotInstalled() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + msg.appPackageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            HMSLog.w("PushPrireRiaLog", "no app store for " + msg.appPackageName);
        }
    }
}
