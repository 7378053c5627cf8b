/*
 * Handles a tap on the bank-transfer promotion section: it bounces that section and shows the
 * promotion terms of the payment type chosen in the type spinner.
 */
package app.deposit.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.ui.dialogs.PromotionTermsDialog;
import app.ui.misc.ClickTracker;

import com.live.jim.R;

import org.json.JSONObject;

public final class TransferAnimatedClickListener implements View.OnClickListener {
    public final BankDepositFragment fragment;

    public TransferAnimatedClickListener(BankDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The bounce animation is loaded anew from resources on each tap and plays whether or not
        // a dialog follows.
        fragment.binding.section2Layout.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.bounce));
        PaymentOption selectedItem = (PaymentOption) fragment.binding.typeSpinner.getSelectedItem();
        String code = selectedItem.code;
        JSONObject details = selectedItem.details;
        // 선택된 결제 방식에 상세 정보가 있을 때만 안내 다이얼로그 표시
        if (!code.isEmpty() && details != null) {
            new PromotionTermsDialog(fragment.requireContext(), details).show();
        }
    }
}
