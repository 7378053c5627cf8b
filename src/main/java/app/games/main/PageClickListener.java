package app.games.main;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The money icon beside the balance: opens the member's wallet (shown to members only).
 */
public final class PageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        activity.openWallet();
    }
}
