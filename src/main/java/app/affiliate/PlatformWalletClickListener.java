/*
 * Opens the wallet from the affiliate screen only when the default config's "platform_wallet" flag
 * is true. With the flag false or absent the click is ignored entirely: it is not tracked, no
 * sound plays and nothing opens.
 */
package app.affiliate;

import android.view.View;

import app.games.AppConfig;
import app.games.BaseActivity;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Affiliate.AffiliateActivity;

public final class PlatformWalletClickListener implements View.OnClickListener {
    public final AffiliateActivity activity;

    public PlatformWalletClickListener(AffiliateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        // The flag is checked on every click rather than once when the listener is created.
        if (AppConfig.getInstance().buildDefaultConfig().optBoolean("platform_wallet")) {
            ClickTracker.getInstance().track(view);
            baseActivity.playSound(view, "click");
            baseActivity.openWallet();
        }
    }
}
