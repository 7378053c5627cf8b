package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The arrow below the side menu: scrolls the groups down by one page.
 */
public final class ScrollDownClickListener implements View.OnClickListener {
    /**
     * Set once at construction and never replaced.
     */
    public final MainActivity activity;

    public ScrollDownClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Scrolling by the menu's own height moves one visible page; before layout the height is
        // 0, so nothing moves.
        activity.binding.lobbySideMenu.smoothScrollBy(0, activity.binding.lobbySideMenu.getHeight());
    }
}
