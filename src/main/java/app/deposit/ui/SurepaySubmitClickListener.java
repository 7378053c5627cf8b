package app.deposit.ui;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;
import app.util.AppHelper;

/**
 * Sends a Surepay deposit request with the amount, payment code, selected bank code and holder
 * name.
 */
public final class SurepaySubmitClickListener implements View.OnClickListener {
    public final SurepayFragment fragment;

    public SurepaySubmitClickListener(SurepayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // Loading turns on before the call. The request callback is responsible for clearing it.
        fragment.showLoading(true);
        String amount = AppHelper.getTrimmedText(fragment.binding.inputOne);
        // Reads the code of the selected PaymentOption; a null selection or another item type
        // throws here.
        String paymentCode = ((PaymentOption) fragment.binding.spinner.getSelectedItem()).code;
        // The holder name is trimmed like the amount and sent with the fragment's
        // selectedBankCode.
        String holderName = AppHelper.getTrimmedText(fragment.binding.holderNameET);
        // The amount goes as the trimmed field text, with no checks made here.
        ApiClient.getInstance().getApi().requestDeposit(paymentCode, amount, fragment.selectedBankCode, holderName).enqueue(new SurepaySubmitCallback(fragment, fragment.getContext()));
    }
}
