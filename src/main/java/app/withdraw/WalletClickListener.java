/*
 * Opens the platform wallet from the withdraw activity when tapped. The config flag is read on
 * every tap. While it is off, the tap is ignored completely, with no tracking and no click sound.
 */
package app.withdraw;

import android.view.View;

import app.games.AppConfig;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Withdraw.WithdrawActivity;

public final class WalletClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WalletClickListener(WithdrawActivity activity) { this.activity = activity; }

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
