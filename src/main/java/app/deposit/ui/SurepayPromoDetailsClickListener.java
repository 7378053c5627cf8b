/*
 * On a tap on the Surepay promotion tip, bounces the tip icon with the supplied animation and
 * shows the promotion terms for the payment option currently chosen in the spinner.
 */
package app.deposit.ui;

import android.view.View;
import android.view.animation.Animation;

import app.ui.dialogs.PromotionTermsDialog;
import app.ui.misc.ClickTracker;

import org.json.JSONObject;

public final class SurepayPromoDetailsClickListener implements View.OnClickListener {
    public final SurepayFragment fragment;
    public final Animation animation;

    public SurepayPromoDetailsClickListener(SurepayFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The animation runs on every tap, even when the chosen option has no details and no
        // dialog follows.
        fragment.binding.previewTipIV.startAnimation(animation);
        PaymentOption selectedItem = (PaymentOption) fragment.binding.spinner.getSelectedItem();
        String code = selectedItem.code;
        JSONObject details = selectedItem.details;
        // 선택된 결제 방식에 상세 정보가 있을 때만 안내 다이얼로그 표시
        if (!code.isEmpty() && details != null) {
            new PromotionTermsDialog(fragment.requireContext(), details).show();
        }
    }
}
