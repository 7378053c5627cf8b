package app.deposit.ui;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;
import app.util.AppHelper;

import java.util.Objects;

/**
 * 存款模块内部类
 */
public final class SubmitClickListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final HpayFragment fragment;

    /**
     * Keeps the fragment whose inputs are read when submitting.
     */
    public SubmitClickListener(HpayFragment fragment)
    {
        // 注入外部类
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        HpayFragment f = this.fragment;
        Objects.requireNonNull(f);

        ClickTracker.getInstance().track(view);
        // Loading is switched on before the request is queued; the callback is expected to turn it
        // off.
        f.showLoading(true);
        // The amount is taken trimmed from the amount field; an empty string is sent as is,
        // with no check here.
        String amt = AppHelper.getTrimmedText(f.binding.inputOne);
        String code = ((PaymentOption) f.binding.spinner.getSelectedItem()).code;

        // 调取存款接口
        ApiClient.getInstance().getApi().submitDeposit(code, amt, f.selectedChannelCode).enqueue(new HpaySubmitCallback(f, f.requireContext()));
    }
}
