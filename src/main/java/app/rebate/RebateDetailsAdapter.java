/*
 * Feeds a ListView with three-column rebate detail rows from RebateDetailItem objects, using the
 * rebate_details_list_adapter layout bound through TextCardBinding. A holder stored in each root
 * view's tag lets recycled views be rebound without inflation. Rows are striped by position.
 */
package app.rebate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.TextCardBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class RebateDetailsAdapter extends BaseAdapter {

    public Context context;
    /**
     * The reference is kept as passed, and every getCount or getView call reads it again.
     */
    public ArrayList<RebateDetailItem> items;
    /**
     * Holds the binding of the most recently inflated row, overwritten with each new one.
     */
    public TextCardBinding binding;

    public RebateDetailsAdapter(Context context, ArrayList<RebateDetailItem> items) {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class RebateDetailsViewHolder {
        public View rootView;
        public TextCardBinding binding;

        public RebateDetailsViewHolder(TextCardBinding binding) {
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
        // Uses the position as the ID, so IDs are not stable if items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RebateDetailsViewHolder holder;

        // Only a missing convertView causes inflation; a reused view yields its holder from the
        // tag.
        if (convertView == null) {
            View binder = LayoutInflater.from(parent.getContext()).inflate(R.layout.rebate_details_list_adapter, parent, false);
            binding = TextCardBinding.bind(binder);
            holder = new RebateDetailsViewHolder(binding);
            holder.rootView = binding.getRoot();
            holder.rootView.setTag(holder);
        } else {
            holder = (RebateDetailsViewHolder) convertView.getTag();
        }

        holder.binding.titleText.setText(items.get(position).firstText);
        // The view names are offset from the item fields: secondText goes into firstText, and
        // thirdText into secondText.
        holder.binding.firstText.setText(items.get(position).secondText);
        holder.binding.secondText.setText(items.get(position).thirdText);

        // Odd positions get blue_5, even positions transparent, which clears any stripe left on a
        // recycled view.
        if (position % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        } else if (position % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        return holder.rootView;
    }
}
