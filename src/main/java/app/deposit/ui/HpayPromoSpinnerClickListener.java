package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.ui.misc.ClickTracker;

/**
 * 存款模块内部类
 */
public final class HpayPromoSpinnerClickListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final HpayFragment fragment;

    /**
     * Keeps the fragment whose promotion spinner this opens.
     */
    public HpayPromoSpinnerClickListener(HpayFragment fragment)
    {
        // 注入外部类
        this.fragment = fragment;
    }

    /**
     * Lets a separate view open the promotion spinner; the click is tracked before the dropdown
     * opens.
     */
    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        HpayFragment f = this.fragment;
        // Throws NullPointerException at click time when no fragment was given to the constructor.
        Objects.requireNonNull(f);

        ClickTracker.getInstance().track(view);
        // Opens the promotion spinner's dropdown, as if the user had tapped the spinner itself.
        f.binding.spinner.performClick();
    }
}
