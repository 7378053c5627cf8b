package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The arrow above the side menu: scrolls the groups up by one page.
 */
public final class ScrollUpClickListener implements View.OnClickListener {
    /**
     * Set once at construction and never replaced.
     */
    public final MainActivity activity;

    public ScrollUpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The negated height scrolls up one visible page, mirroring the down arrow; a zero height
        // moves nothing.
        activity.binding.lobbySideMenu.smoothScrollBy(0, -activity.binding.lobbySideMenu.getHeight());
    }
}
