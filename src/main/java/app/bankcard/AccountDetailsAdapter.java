/*
 * Fills a list view with one row per AccountTransaction, writing the date, description, in amount,
 * out amount and balance into the row's five text views and tinting every odd row. A row is
 * inflated only when the list offers no recycled view. Its AccountDetailsHolder is stored as the
 * view's tag and read back when that view is handed in again.
 */
package app.bankcard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.ListItemBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class AccountDetailsAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<AccountTransaction> items;
    /**
     * Holds the binding of the most recently inflated row only; each row's own binding lives in
     * its holder.
     */
    public ListItemBinding binding;

    public static class AccountDetailsHolder{
        public View rootView;
        public ListItemBinding binding;

        public AccountDetailsHolder(ListItemBinding binding) {
            this.rootView = binding.getRoot();
            this.binding = binding;
        }
    }

    public AccountDetailsAdapter(Context context, ArrayList<AccountTransaction> items) {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id, so ids follow positions and shift if items are inserted
        // or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountDetailsHolder holder;

        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_details_list_adapter, parent, false);
            binding = ListItemBinding.bind(view);
            holder  = new AccountDetailsHolder(binding);
            holder.rootView = binding.getRoot();
            // The tag is what lets a recycled convertView hand back its holder later without
            // binding the view again.
            holder.rootView.setTag(holder);
        }else{
            // Assumes every recycled view came from this adapter and carries an
            // AccountDetailsHolder tag; any other view would fail the cast.
            holder = (AccountDetailsHolder) convertView.getTag();
        }

        holder.binding.titleText.setText(this.items.get(position).date);
        holder.binding.subtitleText.setText(this.items.get(position).description);
        holder.binding.dateText.setText(this.items.get(position).inAmount);
        holder.binding.statusText.setText(this.items.get(position).outAmount);
        holder.binding.valueText.setText(this.items.get(position).balance);
        // Position 3 gives remainder 1 and the blue_5 background, position 4 gives 0 and a
        // transparent one; both cases are set because a recycled row keeps whatever background it
        // showed last.
        int remainder = position % 2;

        if (remainder == 1){
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        }else if (remainder == 0){
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        return holder.rootView;
    }
}
