/*
 * Closes the message screen: a click is first recorded with the shared click tracker, then the
 * activity's own back handling runs, exactly as the system back key would.
 */
package app.inbox;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Message.MessageActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MessageActivity activity;

    public BackClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public final void onClick(View view) {
        MessageActivity messageActivity = this.activity;
        ClickTracker.getInstance().track(view);
        messageActivity.onBackPressed();
    }
}
