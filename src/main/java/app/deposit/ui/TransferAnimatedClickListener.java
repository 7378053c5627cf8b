package app.deposit.ui;

import android.view.View;

import app.ui.dialogs.InfoDialog2;
import app.ui.misc.ClickTracker;

import org.json.JSONObject;

public final class TransferAnimatedClickListener implements View.OnClickListener {
    public final BankDepositFragment fragment;

    public TransferAnimatedClickListener(BankDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // The animation plays on every tap, whether or not a dialog follows.
        fragment.binding.payPreviewTipIV.startAnimation(fragment.clickAnimation);
        // This needs a selected payment item. A null selection would throw.
        PaymentItem selectedItem = (PaymentItem) fragment.binding.paymentSpinner.getSelectedItem();
        String code = selectedItem.code;
        JSONObject details = selectedItem.details;
        // 선택된 결제 방식에 상세 정보가 있을 때만 안내 다이얼로그 표시
        if (!code.isEmpty() && details != null) {
            new InfoDialog2(fragment.requireContext(), details).show();
        }
    }
}
