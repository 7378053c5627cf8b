/*
 * Feeds a ListView with title/value rows from a list of NonRebateGameItem. For each row it
 * inflates the non_rebate_game_list_adapter layout and binds it through SimpleCardBinding. A view
 * holder kept in the root view's tag lets recycled rows skip inflation. Rows alternate between a
 * striped and a transparent background by position.
 */
package app.rebate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.SimpleCardBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class NonRebateGameAdapter extends BaseAdapter {

    public Context context;
    /**
     * The constructor stores this list reference as given, and getCount and getView read it on
     * every call.
     */
    public ArrayList<NonRebateGameItem> items;
    /**
     * Holds the binding of the most recently inflated row and is overwritten at each inflation;
     * each row reads its own binding from its holder.
     */
    public SimpleCardBinding binding;

    public NonRebateGameAdapter(Context context, ArrayList<NonRebateGameItem> items) {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class NonRebateGameViewHolder {
        public View rootView;
        public SimpleCardBinding binding;

        public NonRebateGameViewHolder(SimpleCardBinding binding) {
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
        // The position doubles as the ID, so an item's ID changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NonRebateGameViewHolder holder;

        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder stored as the tag; a recycled view gives its holder back from the tag.
        if (convertView == null) {
            View binder = LayoutInflater.from(parent.getContext()).inflate(R.layout.non_rebate_game_list_adapter, parent, false);
            binding = SimpleCardBinding.bind(binder);
            holder = new NonRebateGameViewHolder(binding);
            holder.rootView = binding.getRoot();
            holder.rootView.setTag(holder);
        } else {
            holder = (NonRebateGameViewHolder) convertView.getTag();
        }

        holder.binding.titleText.setText(items.get(position).title);
        holder.binding.subtitleText.setText(items.get(position).value);

        // Odd positions (1, 3, 5) get blue_5 and even ones transparent; both branches set a
        // background, so a recycled row never keeps the stripe from its previous position.
        if (position % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        } else if (position % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        return holder.rootView;
    }
}
