package app.games;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The live list's play button: plays the live game shown in the preview, as a tap on its tile
 * would (login and maintenance checks included).
 */
public final class GameClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Goes through the tile handler with the preview's selection, so the button and a tile tap
        // run the same path.
        activity.onItemClick(activity.selectedLiveItem, activity.selectedLiveIndex);
    }
}
