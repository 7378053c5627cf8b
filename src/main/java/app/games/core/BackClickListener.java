package app.games.core;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.SubGameActivity;

/**
 * Back bar of the sub-game screen: goes back, which hands the screen's result to the lobby.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SubGameActivity activity;

    public BackClickListener(SubGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Goes through the back handling rather than finish(), so the screen's result is set on
        // the way out.
        activity.onBackPressed();
    }
}
