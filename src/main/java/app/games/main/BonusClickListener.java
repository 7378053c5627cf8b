/*
 * Tracks a tap, then shows the bonus dialog under the fragment tag "Bonus", keyed by the code of
 * the activity's current deposit source.
 */
package app.games.main;

import android.view.View;

import app.bonus.ui.BonusDialogFragment;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The bonus button: opens the promotions of the current country.
 */
public final class BonusClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BonusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // depositSource must be set before the first tap, because its code is read here at tap
        // time.
        new BonusDialogFragment(activity.depositSource.code).show(activity.getSupportFragmentManager(), "Bonus");
    }
}
