/*
 * Opens the platform wallet from the deposit screen when the default config enables
 * platform_wallet, and records the tap and plays the click sound first.
 */
package app.deposit.ui;

import android.view.View;

import com.ixvevel.lg.Deposit.DepositActivity;

import app.games.AppConfig;
import app.games.BaseActivity;
import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * 存款模块内部类
 */
public final class PlatformWalletTapListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final DepositActivity activity;

    public PlatformWalletTapListener(DepositActivity activity)
    {
        // 注入外部类
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        BaseActivity a = this.activity;
        Objects.requireNonNull(a);

        // When the flag is off or missing, the tap is ignored entirely and is not even tracked.
        if (AppConfig.getInstance().buildDefaultConfig().optBoolean("platform_wallet"))
        {
            ClickTracker.getInstance().track(view);
            a.playSound(view, "click");
            // The sound plays before the wallet opens, both on the same activity.
            a.openWallet();
        }
    }
}
