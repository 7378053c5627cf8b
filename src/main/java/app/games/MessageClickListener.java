package app.games;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Message.MessageActivity;

/**
 * The bottom bar's message panel: opens the inbox; a guest is asked to log in.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MessageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The login flag is read at each tap, so a login or logout made elsewhere applies without
        // rebuilding this listener.
        if (PreferenceStore.getInstance().isLoggedIn(activity)) {
            activity.startActivity(new Intent(activity, MessageActivity.class));
        } else {
            activity.openLogin();
        }
    }
}
