package app.games;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The language button: opens the language list, or closes it when it is open.
 */
public final class MenuToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Anything but VISIBLE counts as closed, so a tap on a hidden or invisible list always
        // opens it.
        if (activity.binding.languageListLayout.getVisibility() == View.VISIBLE) {
            activity.binding.languageListLayout.setVisibility(View.GONE);
        } else {
            activity.binding.languageListLayout.setVisibility(View.VISIBLE);
        }
    }
}
