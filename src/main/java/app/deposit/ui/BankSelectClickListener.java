/*
 * Handles a tap on a bank row of BankListAdapter whose listener is a SurepayFragment: it moves the
 * selected flag in the fragment's banks list, sets the amount hint from the tapped bank's limits,
 * stores its ibanBankCode as the selected code, clears the amount field and redraws the list.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.EditText;

import com.live.jim.R;

import java.util.Objects;

import app.ui.misc.ClickTracker;
import app.util.AppHelper;

public final class BankSelectClickListener implements View.OnClickListener {
    public final BankListAdapter holder;
    
    public final BankInfo item;
    
    public final int position;
    
    public BankSelectClickListener(final BankListAdapter holder, final BankInfo item, final int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
    
    public final void onClick(final View view) {
        final BankListAdapter holder = this.holder;
        final BankInfo item = this.item;
        final int position = this.position;
        Objects.requireNonNull(holder);
        ClickTracker.getInstance().track(view);
        // The cast requires the adapter's listener to be a SurepayFragment.
        final SurepayFragment surepayFragment = (SurepayFragment)holder.listener;
        // The old index is read before it is overwritten so that entry can be cleared; tapping the
        // already selected row sets false then true on the same entry, leaving it selected.
        final int selectedBankIndex = surepayFragment.selectedBankIndex;
        surepayFragment.selectedBankIndex = position;
        surepayFragment.banks.get(selectedBankIndex).selected = false;
        surepayFragment.banks.get(position).selected = true;
        final EditText amountField = surepayFragment.binding.inputOne;
        AppHelper.setHintFromBuilder(new StringBuilder().append(surepayFragment.getContext().getResources().getString(R.string.min)).append(item.minAmount)
                .append(" - ").append(surepayFragment.getContext().getResources().getString(R.string.max)), item.maxAmount, amountField);
        surepayFragment.selectedBankCode = surepayFragment.banks.get(position).ibanBankCode;
        // Clearing the field leaves only the new min and max hint showing.
        surepayFragment.binding.inputOne.setText("");
        // A full refresh is used because two rows change, the old selection and the new one.
        holder.notifyDataSetChanged();
    }
}
