/*
 * Handles a tap on a bank tile in the deposit bank list. It moves the selection flag from the
 * previously selected bank to the tapped one and records the new bank code on the fragment. It
 * then resets the amount field and its min/max hint from the tapped bank, and redraws the list.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.EditText;

import com.live.jim.R;

import app.ui.misc.ClickTracker;
import app.util.AppHelper;

public final class BankTileClickListener implements View.OnClickListener {
    public final BankAdapter holder;
    public final TpayBankInfo item;
    public final int position;

    public BankTileClickListener(BankAdapter holder, TpayBankInfo item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        DepositFragment fragment = (DepositFragment) holder.listener;
        // 이전 선택을 해제하고 새로 누른 은행을 선택
        int previousIndex = fragment.selectedBankIndex;
        fragment.selectedBankIndex = position;
        // Clearing before setting matters: when the already selected tile is tapped again, both
        // indexes are equal and the second line leaves it selected.
        fragment.banks.get(previousIndex).selected = false;
        fragment.banks.get(position).selected = true;
        EditText amountET = fragment.binding.emailInput;
        AppHelper.setHintFromBuilder(new StringBuilder().append(fragment.requireContext().getResources().getString(R.string.min)).append(item.minAmount)
                .append(" - ").append(fragment.requireContext().getResources().getString(R.string.max)), item.maxAmount, amountET);
        fragment.selectedBankCode = fragment.banks.get(position).bankCode;
        fragment.binding.emailInput.setText("");
        holder.notifyDataSetChanged();
    }
}
