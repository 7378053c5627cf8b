package app.games;

import android.view.View;

import app.games.main.dialogs.deposit.CountryPicker;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The country button: a guest picks another country (a member's country comes with the member
 * landing, and the button is hidden for members).
 */
public final class CountryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CountryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Members get no picker even if the button is shown.
        if (!PreferenceStore.getInstance().isLoggedIn(activity)) {
            // Lists the static countries array, which stays null until it is set.
            new CountryPicker(activity, activity, BaseActivity.countries).show();
        }
    }
}
