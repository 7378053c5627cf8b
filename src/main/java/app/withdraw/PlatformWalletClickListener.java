/*
 * Opens the platform wallet from the withdraw activity on tap. The config flag is read again on
 * every tap. While the flag is off, the tap does nothing at all: there is no tracking, no sound
 * and no wallet.
 */
package app.withdraw;

import android.view.View;

import app.games.AppConfig;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Withdraw.WithdrawActivity;

public final class PlatformWalletClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public PlatformWalletClickListener(WithdrawActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // only reacts when the platform wallet is enabled in the config
        if (AppConfig.getInstance().getConfig().optBoolean("platform_wallet")) {
            ClickTracker.getInstance().track(view);
            activity.playSound(view, "click");
            activity.openWallet();
        }
    }
}
