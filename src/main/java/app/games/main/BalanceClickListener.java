package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The header's balance: opens the member's wallet (shown to members only).
 */
public final class BalanceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Same action as the money icon beside it.
        activity.openWallet();
    }
}
