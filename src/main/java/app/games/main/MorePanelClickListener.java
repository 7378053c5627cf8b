package app.games.main;

import android.content.Intent;
import android.view.View;

import app.games.PreferenceStore;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

/**
 * The bottom bar's "More": opens the member's personal info (profile, cards, records, wallet); a guest is asked to log in.
 */
public final class MorePanelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MorePanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // A guest gets the login dialog instead of the personal info screen.
        if (PreferenceStore.getInstance().isLoggedIn(activity)) {
            activity.startActivity(new Intent(activity, PersonalInfoActivity.class));
        } else {
            activity.openLogin();
        }
    }
}
