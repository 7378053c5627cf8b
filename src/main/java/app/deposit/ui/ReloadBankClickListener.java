/*
 * Switches a ReloadFragment from one bank tab to another: the adapter's listener is cast to that
 * fragment, whose selectedBank index, bankItems flags, amount hint and selectedBankCode are
 * updated before the adapter redraws every row.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.EditText;

import app.ui.misc.ClickTracker;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.Objects;

/**
 * Click handler for one bank tab; moves the selection in the hosting ReloadFragment to
 * this tab and resets the amount field for the tab's limits.
 */
public final class ReloadBankClickListener implements View.OnClickListener {
    public final ReloadBankAdapter host;
    public final BankOption tab;
    public final int index;

    public ReloadBankClickListener(ReloadBankAdapter host, BankOption tab, int index) {
        this.host = host;
        this.tab = tab;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        ReloadBankAdapter host = this.host;
        BankOption tab = this.tab;
        int index = this.index;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(v);
        // Throws ClassCastException if the adapter's listener is not a ReloadFragment.
        ReloadFragment fragment = (ReloadFragment) host.listener;
        int previous = fragment.selectedBank;
        fragment.selectedBank = index;
        // Clearing before setting means tapping the tab that is already selected leaves it
        // selected, since previous then equals index.
        fragment.bankItems.get(previous).selected = false;
        fragment.bankItems.get(index).selected = true;
        EditText amountInput = fragment.binding.nameInput;
        // The hint text is the min label, then tab.minAmount, then " - ", then the max label, with
        // tab.maxAmount passed separately.
        AppHelper.setHintFromBuilder(new StringBuilder().append(fragment.requireActivity().getResources().getString(R.string.min)).append(tab.minAmount)
                .append(" - ").append(fragment.requireActivity().getResources().getString(R.string.max)), tab.maxAmount, amountInput);
        fragment.selectedBankCode = fragment.bankItems.get(index).code;
        fragment.binding.nameInput.setText("");
        host.notifyDataSetChanged();
    }
}
