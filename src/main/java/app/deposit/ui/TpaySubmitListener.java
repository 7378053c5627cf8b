/*
 * Submits an e-wallet deposit from DepositFragment. It shows loading, collects the email, the
 * selected option's code, the phone number and a user name, and enqueues the request.
 * TpayResponseCallback then handles the answer.
 */
package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;
import app.util.AppHelper;
import app.net.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class TpaySubmitListener implements View.OnClickListener {
    public final DepositFragment fragment;

    public TpaySubmitListener(DepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);

        fragment.showLoading(true);
        String email = AppHelper.getTrimmedText(fragment.binding.emailInput);
        // The type spinner's selected item must be a PaymentOption, or this cast throws.
        String bankCode = ((PaymentOption)fragment.binding.typeSpinner.getSelectedItem()).code;
        String phone_number = fragment.binding.headerText.getText().toString().trim();
        // Drops everything up to and including the first "+", e.g. "Tel: +60123" becomes "60123";
        // with no "+", indexOf gives -1 and the whole trimmed text is kept.
        phone_number = phone_number.substring(phone_number.indexOf("+") + 1);
        StringBuilder phoneBuilder = AppHelper.newBuilderWith(phone_number);
        // userName comes from AppHelper, given a builder that starts with the phone digits and the
        // name input.
        String userName = AppHelper.appendTrimmedText(fragment.binding.nameInput, phoneBuilder);
        // The selected option's code goes first and the fragment's selectedBankCode third, with
        // the fixed type "ewallet".
        Call<ResponseBody> call = ApiClient.getInstance().getApi().submitEwalletDeposit(bankCode, email, fragment.selectedBankCode, "ewallet", userName);
        call.enqueue(new TpayResponseCallback(fragment, fragment.getActivity()));
    }
}
