/*
 * Checks the amount typed into the withdraw fragment. When it is valid, the listener stores the
 * parsed value on the fragment, shows loading and submits it with the selected card's id. The
 * response goes to SubmitWithdrawCallback, which hides loading again.
 */
package app.withdraw;

import android.text.TextUtils;
import android.view.View;

import app.games.AppUtils;
import app.net.ApiClient;
import app.ui.misc.ClickTracker;

import com.live.jim.R;
import com.ixvevel.lg.Withdraw.WithdrawSubmitData;

public final class SubmitWithdrawClickListener implements View.OnClickListener {
    public final WithdrawFragment fragment;

    public SubmitWithdrawClickListener(WithdrawFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        ClickTracker.getInstance().track(view);

        // validate withdraw form
        String amount = fragment.binding.withdrawAmountET.getText().toString().trim();
        // String.matches needs the whole text to match. "12.5", ".5" and "12." pass, while
        // "1.2.3", "-5" and "1e3" fail. The check covers format only, so "0" passes too and no
        // limit or balance is compared here.
        if (TextUtils.isEmpty(amount) || !amount.matches("\\d*\\.?\\d+|\\d+\\."))
        {
            AppUtils.getInstance().showToast(fragment.requireContext(), false, fragment.getString(R.string.pls_enter_withdraw_amt));
        }
        else
        {
            // Only a number (digits with at most one decimal point) gets here.
            fragment.withdrawAmount = Double.parseDouble(amount);
            fragment.showLoading(true);

            // Uses the id of the card last picked through applyWithdrawInfo or onCardSelected.
            WithdrawSubmitData submitData = new WithdrawSubmitData(fragment.selectedCard.id, fragment.withdrawAmount);
            ApiClient.getInstance().getApi().submitWithdraw(submitData).enqueue(new SubmitWithdrawCallback(fragment));
        }
    }
}
