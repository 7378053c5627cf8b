package app.games.main;

import android.view.View;

import app.games.AppConfig;
import app.games.PreferenceStore;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

/**
 * The wallet button (shown when the default config's "platform_wallet" is true): opens the
 * member's wallet and its platform-wallet transfers; a guest is asked to log in.
 */
public final class WalletButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public WalletButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is read on every click; when "platform_wallet" is false or missing, the click
        // is not tracked and plays no sound.
        if (AppConfig.getInstance().buildDefaultConfig().optBoolean("platform_wallet")) {
            ClickTracker.getInstance().track(view);
            activity.playSound(view, "click");
            // A guest goes to login instead of the wallet.
            if (PreferenceStore.getInstance().isLoggedIn(activity)) {
                activity.openWallet();
            } else {
                activity.openLogin();
            }
        }
    }
}
