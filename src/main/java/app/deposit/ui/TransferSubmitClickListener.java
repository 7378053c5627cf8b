/*
 * Submits a bank-transfer deposit slip, but only once a receipt file has been attached. It shows
 * loading and reads the deposit time, amount, chosen bank card, channel, reference and payment
 * type from the form. Each is wrapped as a text part and sent with the receipt as one multipart
 * request answered by DepositSubmitCallback. Without a receipt it only shows a toast.
 */
package app.deposit.ui;

import android.view.View;

import com.live.jim.R;

import app.bankcard.BankCard;
import app.games.AppUtils;
import app.net.ApiClient;
import app.ui.misc.ClickTracker;
import app.util.AppHelper;

import okhttp3.RequestBody;

import java.util.HashMap;

public final class TransferSubmitClickListener implements View.OnClickListener {
    public final BankDepositFragment fragment;

    public TransferSubmitClickListener(BankDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // 영수증 파일이 있어야만 입금 신청 가능
        if (fragment.receiptPart != null) {
            fragment.showLoading(true);
            String depositTime = fragment.binding.subtitleText.getText().toString().trim();
            // The amount is sent as trimmed text, with no range or number check made here.
            String amount = AppHelper.getTrimmedText(fragment.binding.inputField);
            Integer bankCardId = ((BankCard) fragment.binding.countrySpinner.getSelectedItem()).id;
            String channelCode = ((BankItem) fragment.binding.regionSpinner.getSelectedItem()).id;
            String reference = AppHelper.getTrimmedText(fragment.binding.noteInput);
            String paymentCode = ((PaymentOption) fragment.binding.typeSpinner.getSelectedItem()).code;
            // The card id is an Integer, so String.valueOf turns 12 into "12" and a null id into
            // the text "null".
            RequestBody bankCardIdBody = fragment.toRequestBody(String.valueOf(bankCardId));
            RequestBody depositTimeBody = fragment.toRequestBody(depositTime);
            RequestBody amountBody = fragment.toRequestBody(amount);
            RequestBody channelCodeBody = fragment.toRequestBody(channelCode);
            RequestBody referenceBody = fragment.toRequestBody(reference);
            RequestBody paymentCodeBody = fragment.toRequestBody(paymentCode);
            // The short keys are the part names for card, time, amount, channel, reference and
            // payment code, in that order.
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("cy_bk_id", bankCardIdBody);
            map.put("dt_te", depositTimeBody);
            map.put("dt_at", amountBody);
            map.put("dt_cl_ce", channelCodeBody);
            map.put("re_nr", referenceBody);
            map.put("pn_ce", paymentCodeBody);
            ApiClient.getInstance().getApi().submitDepositSlip(map, fragment.receiptPart).enqueue(new DepositSubmitCallback(fragment));
        } else {
            AppUtils.getInstance().showToast(fragment.requireContext(), false, fragment.getContext().getResources().getString(R.string.valid_receipt));
        }
    }
}
