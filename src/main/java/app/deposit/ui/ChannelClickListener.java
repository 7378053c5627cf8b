/*
 * Handles a tap on one channel row of the deposit bank list. It moves the selection flag in the
 * host fragment's bank list from the old index to the tapped one, writes a min and max hint for
 * that channel into the fragment's search input, stores the channel's bank code and refreshes the
 * adapter so the rows redraw.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.EditText;

import app.ui.misc.ClickTracker;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.Objects;

public final class ChannelClickListener implements View.OnClickListener {
    public final DpayBankAdapter adapter;
    public final BankDetail detail;
    public final int position;

    public ChannelClickListener(DpayBankAdapter adapter, BankDetail bankDetail, int i) {
        this.adapter = adapter;
        this.detail = bankDetail;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DpayBankAdapter adapter = this.adapter;
        BankDetail bankDetail = this.detail;
        int i = this.position;
        Objects.requireNonNull(adapter);
        ClickTracker.getInstance().track(view);

        // Assumes the adapter listener is always a DpayFragment; any other listener fails here
        // with a ClassCastException.
        DpayFragment fragment = ((DpayFragment) adapter.listener);
        // The old index is read before it is overwritten: tapping row 0 while row 2 is selected
        // clears banks[2] and sets banks[0]. Tapping the row that is already selected clears and
        // then sets the same item, so it stays selected.
        int preSelection = fragment.selectedBankIndex;
        fragment.selectedBankIndex = i;
        fragment.banks.get(preSelection).selected = false;
        fragment.banks.get(fragment.selectedBankIndex).selected = true;
        // The built text ends with the max label; the channel's max amount is passed separately to
        // setHintFromBuilder.
        AppHelper.setHintFromBuilder(
                new StringBuilder()
                        .append(fragment.requireActivity().getResources().getString(R.string.min))
                        .append(bankDetail.minAmount)
                        .append(" - ")
                        .append(fragment.requireActivity().getResources().getString(R.string.max)),
                bankDetail.maxAmount,
                fragment.binding.searchInput
        );
        fragment.selectedBankCode = fragment.banks.get(i).bankCode;
        // Clearing the text lets the new hint show.
        fragment.binding.searchInput.setText("");

        adapter.notifyDataSetChanged();
    }
}
