package app.prireria;

import android.content.Context;

/**
 * Shows a push message's notification off the thread that received it.
 */
public class DelayedShowThread extends Thread {
    public final Context context;
    public final PushMessage msg;

    public DelayedShowThread(Context context, PushMessage msg) {
        this.context = context;
        this.msg = msg;
    }

    @Override
    public void run() {
        // This runs on the new thread only if the caller uses start(); calling run() shows it on
        // the caller's thread.
        PrireRiaNotifier.showNotification(context, msg);
    }
}
