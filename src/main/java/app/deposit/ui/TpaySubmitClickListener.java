package app.deposit.ui;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;
import app.util.AppHelper;

/**
 * Sends a tpay deposit request with the amount, payment code, selected bank code and holder name.
 */
public final class TpaySubmitClickListener implements View.OnClickListener {
    public final DepositBaseFragment fragment;

    public TpaySubmitClickListener(DepositBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Loading turns on before the call. The request callback is responsible for clearing it.
        fragment.setLoading(true);
        String amount = AppHelper.textOf(fragment.binding.amountET);
        String paymentCode = ((PaymentItem) fragment.binding.paymentSpinner.getSelectedItem()).code;
        String holderName = AppHelper.textOf(fragment.binding.holderNameET);
        // The amount goes as the raw field text, with no checks made here.
        ApiClient.getInstance().getService().requestDeposit(paymentCode, amount, fragment.selectedBankCode, holderName).enqueue(new DepositRequestCallback(fragment, fragment.getContext()));
    }
}
