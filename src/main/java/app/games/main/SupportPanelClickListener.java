package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The bottom bar's support panel: the support dialog or customer service, by country.
 */
public final class SupportPanelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SupportPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The activity decides which support screen opens, the dialog or customer service.
        activity.onSupportClick();
    }
}
