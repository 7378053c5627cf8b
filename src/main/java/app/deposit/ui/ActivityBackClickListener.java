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
     * Keeps the activity whose menu this opens.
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

        ClickTracker.getInstance().trackClick(view);
        a.logClick(view, "click");
        // The animation starts before the menu opens, so both play together.
        a.binding.menuIcon.startAnimation(a.getSlideAnimation());
        // 打开悬浮菜单
        a.openMenu(a, a.binding.menuIcon, a.binding.subtitleText, "Deposit");
    }
}
