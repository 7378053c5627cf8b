package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The money icon beside the balance: opens the member's wallet (shown to members only).
 */
public final class MoneyIconClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoneyIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Same action as the balance beside it.
        activity.openWallet();
    }
}
