/*
 * Opens the wallet only when the default config's "platform_wallet" flag is true. Otherwise the
 * click does nothing at all: no tracking, no sound and no navigation.
 */
package app.affiliate;

import android.view.View;

import app.games.AppConfig;
import app.games.BaseActivity;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Affiliate.AffiliateActivity;

public final class WalletActionClickListener implements View.OnClickListener {
    public final AffiliateActivity activity;

    public WalletActionClickListener(AffiliateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        // The flag is checked on each click, not once when the listener is constructed.
        if (AppConfig.getInstance().buildDefaultConfig().optBoolean("platform_wallet")) {
            ClickTracker.getInstance().track(view);
            baseActivity.playSound(view, "click");
            baseActivity.openWallet();
        }
    }
}
