/*
 * Submits a Dpay provider deposit. On a tap it shows the fragment's loading state, reads the
 * trimmed amount and the selected promotion option, and enqueues the request. DpayResponseCallback
 * then handles the answer.
 */
package app.deposit.ui;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;
import app.util.AppHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class ProviderSubmitListener implements View.OnClickListener {
    public final DpayFragment fragment;

    public ProviderSubmitListener(DpayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);

        fragment.showLoading(true);
        String amount = AppHelper.getTrimmedText(fragment.binding.searchInput);
        // The spinner's selected item must be a PaymentOption; with nothing selected,
        // getSelectedItem returns null and this line throws.
        String promoCode = ((PaymentOption)fragment.binding.sortSpinner.getSelectedItem()).code;
        // Sends the promotion code, the typed amount and the selected bank code.
        Call<ResponseBody> call = ApiClient.getInstance().getApi().submitProviderDeposit(promoCode, amount, fragment.selectedBankCode);
        call.enqueue(new DpayResponseCallback(fragment, fragment.getActivity()));
    }
}
