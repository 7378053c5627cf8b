/*
 * Feeds a list of RebateTxn entries to a list widget, showing the date, code, type and amount of
 * each transaction in four labels of an inflated row. getView inflates a row only when no recycled
 * view is passed in, and keeps a ViewHolder in that row's tag. When a row is reused, it reads the
 * ViewHolder back and does not bind again. It then writes the four texts and the alternating
 * background for that position. The transactions list is stored as given, so the rows show
 * whatever it holds when the widget asks for them.
 */
package app.rebate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.SummaryBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class RebateTxnAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<RebateTxn> transactions;
    /**
     * Holds only the binding of the most recently inflated row; each row uses the binding kept in
     * its own ViewHolder.
     */
    public SummaryBinding binding;

    public RebateTxnAdapter(Context context, ArrayList<RebateTxn> transactions) {
        this.context = context;
        this.transactions = transactions;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public Object getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Transactions carry no id used here, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row must be inflated. A non-null one came from this
        // method, so its tag holds a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rebate_txn_list_adapter, parent, false);
            binding = SummaryBinding.bind(convertView);
            holder = new ViewHolder(binding);
            //init the item view's
            holder.root = binding.getRoot();
            holder.root.setTag(holder);
        } else {
            // Reusing the cached holder skips both inflation and binding for recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }
        //set all item views with data
        holder.binding.labelOne.setText(transactions.get(position).trxDate);
        holder.binding.labelTwo.setText(transactions.get(position).code);
        holder.binding.labelThree.setText(transactions.get(position).type);
        holder.binding.labelFour.setText(transactions.get(position).amount);


        // Odd positions are tinted and even positions are transparent. Both cases are set,
        // because a recycled row keeps its old background; for example, row 3 reused as row 4 is
        // cleared.
        if (position % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        } else if (position % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        return holder.root;
    }


    /**
     * Caches a row's binding and root view; it is stored as the root's tag so recycled rows can
     * find it.
     */
    public static class ViewHolder {
        public View root;
        public SummaryBinding binding;

        public ViewHolder(SummaryBinding binding) {
            this.root = binding.getRoot();
            this.binding = binding;
        }
    }
}
