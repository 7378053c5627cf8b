package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Deposit.DepositActivity;

import java.util.Objects;

/**
 * 存款模块内部类
 */
public final class ActivityBackClickListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final DepositActivity activity;

    /**
     * Keeps the activity whose balance this refreshes.
     */
    public ActivityBackClickListener(DepositActivity activity)
    {
        // 注入外部类
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        DepositActivity a = this.activity;
        // Fails fast with a NullPointerException if no activity was passed in.
        Objects.requireNonNull(a);

        ClickTracker.getInstance().track(view);
        a.playSound(view, "click");
        // The icon spins from the tap until the balance answer arrives.
        a.binding.menuIcon.startAnimation(a.getClickAnimation());
        // 刷新钱包余额
        a.refreshWalletBalance(a, a.binding.menuIcon, a.binding.subtitleText, "Deposit");
    }
}
