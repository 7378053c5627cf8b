/*
 * Feeds a list view with payout records, one row per record, showing its date, valid stake, rate
 * and commission amount as text and shading rows at odd positions. Rows are built from a summary
 * card layout. A ViewHolder stored in each row's tag keeps that row's binding, so a recycled row
 * is refilled without binding its views again.
 */
package app.affiliate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.live.jim.R;

import app.ui.binding.SummaryCardBinding;

import java.util.ArrayList;

public class AffiliatePayoutAdapter extends BaseAdapter {
    /**
     * Holds only the binding of the row inflated most recently; each row reads its own binding
     * through its ViewHolder.
     */
    public SummaryCardBinding binding;
    public Context context;
    public ArrayList<PayoutRecord> items;

    public AffiliatePayoutAdapter(Context context, ArrayList<PayoutRecord> items) {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are list positions, so the third row has id 2.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.affiliate_payout_list_adapter, viewGroup, false);
            binding = SummaryCardBinding.bind(view);
            holder = new ViewHolder(binding);
            holder.rootView = binding.rootLayout;
            // The holder is stored on the root view that getView returns, so when the list passes
            // that view back for reuse, the else branch can read it from the tag.
            holder.rootView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.binding.titleText.setText(items.get(i).date);
        holder.binding.subtitleText.setText(items.get(i).validStake);
        holder.binding.detailText.setText(items.get(i).rate);
        holder.binding.footerText.setText(items.get(i).commissionAmount);
        // alternate row background
        if(i % 2 == 1) {
            holder.binding.layout.setBackgroundResource(R.color.blue_5);
        } else if(i % 2 == 0) {
            holder.binding.layout.setBackgroundColor(Color.TRANSPARENT);
        }
        return holder.rootView;
    }

    public static class ViewHolder {
        public View rootView;
        public SummaryCardBinding binding;

        public ViewHolder(SummaryCardBinding binding) {
            this.rootView = binding.rootLayout;
            this.binding = binding;
        }
    }
}
