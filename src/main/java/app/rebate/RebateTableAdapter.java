/*
 * Feeds a list of RebateRate entries to a list widget, showing each stake and rate in an inflated
 * row layout. getView inflates a row only when no recycled view is passed in, and stores a
 * ViewHolder as that row's tag. When a row is reused, it reads the ViewHolder back and does not
 * bind again. It then writes the texts and the alternating background for the position. The rates
 * list is stored as given, so the rows reflect whatever that list holds when the widget asks for
 * them.
 */
package app.rebate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.RebateTableListAdapterBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class RebateTableAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<RebateRate> rates;
    /**
     * Holds the binding of the most recently inflated row only; each row reaches its own binding
     * through its ViewHolder.
     */
    public RebateTableListAdapterBinding binding;

    public RebateTableAdapter(Context context, ArrayList<RebateRate> rates) {
        this.context = context;
        this.rates = rates;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public Object getItem(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no id of their own, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse. A non-null one was inflated by
        // this method, so its tag holds a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rebate_table_list_adapter, parent, false);
            binding = RebateTableListAdapterBinding.bind(convertView);
            holder = new ViewHolder(binding);
            //init the item view's
            holder.root = binding.getRoot();
            holder.root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //set all item views with data
        holder.binding.titleText.setText(rates.get(position).stake);
        holder.binding.subtitleText.setText(rates.get(position).rate);

        // Odd positions get the tinted color and even positions get transparent. Both cases
        // are set, because a recycled row keeps its old background.
        if (position % 2 == 1) {
            holder.binding.row.setBackgroundResource(R.color.blue_5);
        } else if (position % 2 == 0) {
            holder.binding.row.setBackgroundColor(Color.TRANSPARENT);
        }

        return holder.root;
    }

    /**
     * Caches a row's binding so that reused rows skip the bind lookup; it is kept as the tag of
     * the row's root view.
     */
    public static class ViewHolder {
        public View root;
        public RebateTableListAdapterBinding binding;

        public ViewHolder(RebateTableListAdapterBinding binding) {
            this.root = binding.getRoot();
            this.binding = binding;
        }
    }
}
