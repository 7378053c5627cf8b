/*
 * Handles the deposit screen's back control: it records the tap, runs the activity's back
 * handling, then sets a slide transition.
 */
package app.deposit.ui;

import android.view.View;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * 存款模块内部类
 */
public final class BackPressClickListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final DepositActivity activity;

    public BackPressClickListener(DepositActivity activity)
    {
        // 注入外部类
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        DepositActivity a = this.activity;
        Objects.requireNonNull(a);

        ClickTracker.getInstance().track(view);
        a.onBackPressed();
        // This must come after onBackPressed, because overridePendingTransition only affects a
        // transition that has already been started.
        a.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
