/*
 * Supplies a list widget with deposit history rows built from a list of DepositHistoryItem
 * records. getView inflates a row only when no reused view is offered, keeps the row's binding in
 * a ViewHolder stored as the view's tag, and refills that holder every time the view is reused.
 * The top menu item's position picks one of three sub-layouts: six-column, transfer or promo. Each
 * row is then striped by whether its index is even or odd. Rows are reported as disabled, so the
 * list shows them but does not treat them as clickable.
 */
package app.deposit.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.DepositHistoryBinding;

import com.live.jim.R;

import java.util.ArrayList;

import topmenu.TopMenuItem;

public class DepositHistoryAdapter extends BaseAdapter {

    /**
     * Null selects the six-column layout, and positions 1 to 4 select a layout in getView. The
     * field is read on each getView call, so rows already on screen keep their layout until the
     * list redraws them.
     */
    public TopMenuItem topMenuItem;
    /**
     * Held by reference, so the caller's later edits show up at the next getCount or getView call.
     */
    public ArrayList<DepositHistoryItem> items;
    public Context context;
    /**
     * Overwritten on each inflation, so it holds only the newest row's binding; each row's own
     * binding lives in its ViewHolder.
     */
    public DepositHistoryBinding binding;

    public DepositHistoryAdapter(Context context, ArrayList<DepositHistoryItem> items, TopMenuItem topMenuItem){
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.topMenuItem = topMenuItem;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
         return false;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // attachToRoot is false because the list adds the returned view itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.deposit_history_list_adapter, parent, false);

            holder = new ViewHolder(binding = DepositHistoryBinding.bind(v));
            v.setTag(holder);
            view = holder.root;
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The selected top menu item decides which of the three row layouts is shown
        if(topMenuItem != null){
            int position = topMenuItem.position;
            switch(position){
                // Positions 1 and 2 fill the same six-column layout as a null menu item.
                case 1:
                case 2:
                    // Every case sets all three visibilities because a reused row may still show
                    // another case's layout.
                    holder.binding.contentLayout.setVisibility(View.VISIBLE);
                    holder.binding.transferContentLayout.setVisibility(View.GONE);
                    holder.binding.promoContentLayout.setVisibility(View.GONE);
                    holder.binding.contentText1.setText(items.get(pos).column1);
                    holder.binding.contentText2.setText(items.get(pos).column2);
                    holder.binding.contentText3.setText(items.get(pos).column3);
                    holder.binding.contentText4.setText(items.get(pos).column4);
                    holder.binding.contentText5.setText(items.get(pos).column5);
                    holder.binding.contentText6.setText(items.get(pos).column6);
                    break;
                case 3:
                    holder.binding.contentLayout.setVisibility(View.GONE);
                    holder.binding.transferContentLayout.setVisibility(View.VISIBLE);
                    holder.binding.promoContentLayout.setVisibility(View.GONE);
                    // Transfer rows show column1 and column2, then the two transfer columns, then
                    // column4 and column5 in slots five and six; column3 and column6 are not
                    // shown.
                    holder.binding.transferContentText1.setText(items.get(pos).column1);
                    holder.binding.transferContentText2.setText(items.get(pos).column2);
                    holder.binding.transferContentText3.setText(items.get(pos).transferColumn3);
                    holder.binding.transferContentText4.setText(items.get(pos).transferColumn4);
                    holder.binding.transferContentText5.setText(items.get(pos).column4);
                    holder.binding.transferContentText6.setText(items.get(pos).column5);
                    break;
                case 4:
                    holder.binding.contentLayout.setVisibility(View.GONE);
                    holder.binding.transferContentLayout.setVisibility(View.GONE);
                    holder.binding.promoContentLayout.setVisibility(View.VISIBLE);
                    // Promo rows have five slots: promoColumn3 goes in the third, with column4 and
                    // column5 after it.
                    holder.binding.promoContentText1.setText(items.get(pos).column1);
                    holder.binding.promoContentText2.setText(items.get(pos).column2);
                    holder.binding.promoContentText3.setText(items.get(pos).promoColumn3);
                    holder.binding.promoContentText4.setText(items.get(pos).column4);
                    holder.binding.promoContentText5.setText(items.get(pos).column5);
            }
        } else {
            holder.binding.contentLayout.setVisibility(View.VISIBLE);
            holder.binding.transferContentLayout.setVisibility(View.GONE);
            holder.binding.promoContentLayout.setVisibility(View.GONE);
            holder.binding.contentText1.setText(items.get(pos).column1);
            holder.binding.contentText2.setText(items.get(pos).column2);
            holder.binding.contentText3.setText(items.get(pos).column3);
            holder.binding.contentText4.setText(items.get(pos).column4);
            holder.binding.contentText5.setText(items.get(pos).column5);
            holder.binding.contentText6.setText(items.get(pos).column6);
        }

        // Odd rows get the blue_5 tint and even rows a transparent background; for example pos 3
        // gives 3 % 2 = 1 and is tinted. Both branches set all three layouts, so a reused row
        // drops its earlier stripe.
        if(pos % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
            holder.binding.transferContentLayout.setBackgroundResource(R.color.blue_5);
            holder.binding.promoContentLayout.setBackgroundResource(R.color.blue_5);
        } else if (pos % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.binding.transferContentLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.binding.promoContentLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        return view;
    }

    public static class ViewHolder {
        public View root;
        public DepositHistoryBinding binding;
        public ViewHolder(DepositHistoryBinding binding) {
            this.root = binding.rootView;
            this.binding = binding;
        }
    }
}
