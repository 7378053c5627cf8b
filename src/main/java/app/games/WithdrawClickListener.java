package app.games;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.Withdraw.WithdrawActivity;

/**
 * The withdraw button: opens the withdraw screen; a guest is asked to log in.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WithdrawClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // A guest gets the login dialog instead; the flag is read fresh at each tap.
        if (PreferenceStore.getInstance().isLoggedIn(activity)) {
            activity.startActivity(new Intent(activity, WithdrawActivity.class));
        } else {
            activity.openLogin();
        }
    }
}
