/*
 * Tracks a tap on the announcement panel, then shows an announcement fragment built from the
 * activity's current deposit source under the fragment tag "Announcement".
 */
package app.games.main;

import android.view.View;

import c.f.a.w0.announcement.AnnouncementFragment;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The bottom bar's announcement panel: opens the announcement list of the current country.
 */
public final class AnnouncementPanelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AnnouncementPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // depositSource is read at tap time, so the fragment follows whichever country the
        // activity holds at that moment.
        new AnnouncementFragment(activity.depositSource).show(activity.getSupportFragmentManager(), "Announcement");
    }
}
