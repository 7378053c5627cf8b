/*
 * Feeds the rebate payout table, one PayoutRow per list row, through the
 * rebate_payout_list_adapter layout. Row views are recycled through a holder kept in the view tag.
 * Backgrounds alternate by position. Each row's info icon gets a listener built from this adapter
 * and the row's position.
 */
package app.rebate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.RebatePayoutListAdapterBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class PayoutAdapter extends BaseAdapter {

    public Context context;
    /**
     * RebatePayoutFragment passes a freshly built list for each redraw; the adapter keeps the
     * reference, not a copy.
     */
    public ArrayList<PayoutRow> items;
    /**
     * Holds the binding of the most recently inflated row; rows use the binding stored in their
     * own holder.
     */
    public RebatePayoutListAdapterBinding binding;

    public PayoutAdapter(Context context, ArrayList<PayoutRow> items) {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class PayoutViewHolder {
        public View rootView;
        public RebatePayoutListAdapterBinding binding;

        public PayoutViewHolder(RebatePayoutListAdapterBinding binding) {
            this.rootView = binding.getRoot();
            this.binding = binding;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, which the info listener also receives to find its row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayoutViewHolder holder;

        // Inflation happens only when no recycled view is offered; otherwise the holder comes back
        // from the tag set below.
        if (convertView == null) {
            View binder = LayoutInflater.from(parent.getContext()).inflate(R.layout.rebate_payout_list_adapter, parent, false);
            binding = RebatePayoutListAdapterBinding.bind(binder);
            holder = new PayoutViewHolder(binding);
            holder.rootView = binding.getRoot();
            holder.rootView.setTag(holder);
        } else {
            holder = (PayoutViewHolder) convertView.getTag();
        }

        // Field-to-view mapping: date goes to titleText, valid stake to subtitleText, rate to
        // amountText, and rebate amount to statusText.
        holder.binding.titleText.setText(items.get(position).date);
        holder.binding.subtitleText.setText(items.get(position).validStake);
        holder.binding.amountText.setText(items.get(position).rate);
        holder.binding.statusText.setText(items.get(position).rebateAmount);

        // Odd positions are striped with blue_5 and even ones set transparent, which resets
        // recycled rows.
        if (position % 2 == 1) {
            holder.binding.container.setBackgroundResource(R.color.blue_5);
        } else if (position % 2 == 0) {
            holder.binding.container.setBackgroundColor(Color.TRANSPARENT);
        }

        // opens the details of the row at this position
        holder.binding.iconView.setOnClickListener(new InfoClickListener(this, position));

        // The listener is replaced on every bind, so a recycled icon always refers to its current
        // position.
        return holder.rootView;
    }
}
