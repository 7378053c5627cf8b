package app.deposit.ui;

import android.view.View;
import android.view.animation.Animation;

import app.ui.dialogs.PromotionTermsDialog;
import app.ui.misc.ClickTracker;

import org.json.JSONObject;

/**
 * Animates the info row and shows the promotion terms of the selected payment option.
 */
public final class TpayPromoDetailsClickListener implements View.OnClickListener {
    public final DepositFragment fragment;
    public final Animation animation;

    public TpayPromoDetailsClickListener(DepositFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The tapped row, with its tip icon, animates on every tap, even when no dialog is shown.
        fragment.binding.infoRow.startAnimation(animation);
        // A selected payment item is needed, since a null selection would throw here.
        PaymentOption selectedItem = (PaymentOption) fragment.binding.typeSpinner.getSelectedItem();
        // A null code would throw at the isEmpty check below.
        String code = selectedItem.code;
        JSONObject details = selectedItem.details;
        // 선택된 결제 방식에 상세 정보가 있을 때만 안내 다이얼로그 표시
        if (!code.isEmpty() && details != null) {
            // requireContext throws when the fragment is detached, so no dialog is built with a
            // null context.
            new PromotionTermsDialog(fragment.requireContext(), details).show();
        }
    }
}
