/*
 * Handles a tap on one bank channel row of HpayBankAdapter. It moves the selection in the
 * HpayFragment's channelList to this row, shows the channel's minimum and maximum in the amount
 * hint, stores its bank code and clears the typed amount.
 */
package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;
import app.util.AppHelper;

import com.live.jim.R;

public final class HpayBankClickListener implements View.OnClickListener {
    public final HpayBankAdapter owner;
    public final HpayBankInfo range;
    public final int position;

    public HpayBankClickListener(HpayBankAdapter owner, HpayBankInfo range, int position) {
        this.owner = owner;
        this.range = range;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);

        // The adapter's listener must be the HpayFragment, or this cast throws.
        HpayFragment fragment = (HpayFragment)owner.listener;
        int selectedIndex = fragment.selectedChannel;
        fragment.selectedChannel = position;
        // The old row is cleared before the new one is set, so tapping the row that is already
        // selected leaves it selected.
        fragment.channelList.get(selectedIndex).selected = false;
        fragment.channelList.get(position).selected = true;
        // For minAmount 10 and maxAmount 500, the builder holds the min text, "10 - " and the max
        // text, and setHintFromBuilder receives 500 to finish the hint.
        StringBuilder hintText = new StringBuilder(fragment.getContext().getResources().getString(R.string.min) + range.minAmount + " - " + fragment.getContext().getResources().getString(R.string.max));
        AppHelper.setHintFromBuilder(hintText, range.maxAmount, fragment.binding.inputOne);
        fragment.selectedChannelCode = fragment.channelList.get(position).bankCode;
        fragment.binding.inputOne.setText("");
        // A full refresh redraws both the previously selected row and the new one.
        owner.notifyDataSetChanged();
    }
}
