/*
 * Handles the promotion-details tap on the Hpay deposit screen. It plays the given animation on
 * the amount field. When the spinner's current PaymentOption has a non-empty code and details, it
 * opens a PromotionTermsDialog with those details.
 */
package app.deposit.ui;

import android.view.View;
import android.view.animation.Animation;

import app.ui.dialogs.PromotionTermsDialog;
import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * 存款模块内部类
 */
public final class HpayPromoDetailsClickListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final HpayFragment fragment;

    /**
     * 金额输入框动画
     */
    public final Animation animation;

    public HpayPromoDetailsClickListener(HpayFragment fragment, Animation animation)
    {
        // 注入外部类
        this.fragment = fragment;
        // The animation is passed in rather than built here, so every tap replays the same
        // instance.
        this.animation = animation;
    }

    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        HpayFragment f = this.fragment;
        Animation anim = this.animation;
        Objects.requireNonNull(f);

        ClickTracker.getInstance().track(view);
        // The animation runs on every tap, even when no dialog follows.
        f.binding.inputOne.startAnimation(anim);
        PaymentOption selected = (PaymentOption) f.binding.spinner.getSelectedItem();

        // An option with an empty code opens no dialog, even when it has details.
        if (!selected.code.isEmpty() && selected.details != null)
            new PromotionTermsDialog(f.requireActivity(), selected.details).show();
    }
}
