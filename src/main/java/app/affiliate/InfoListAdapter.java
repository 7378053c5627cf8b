/*
 * Supplies name and value rows from a list of InfoItem to a list view. Each new row inflates a
 * card layout, and recycled rows reuse a ViewHolder stored as the view's tag. Odd positions get a
 * tinted background and even positions a transparent one, which gives striped rows.
 */
package app.affiliate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.SubtitleCardBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class InfoListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<InfoItem> items;
    /**
     * Holds the binding of the most recently inflated row only; each row keeps its own binding in
     * its ViewHolder.
     */
    public SubtitleCardBinding binding;

    public InfoListAdapter(Context context, ArrayList<InfoItem> items) {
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
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(
                    parent.getContext()).inflate(
                    R.layout.non_comm_game_list_adapter, parent, false);
            binding = SubtitleCardBinding.bind(convertView);
            holder = new ViewHolder(binding);
            // The tag goes on rootLayout, and rootLayout is the view getView returns, so a
            // recycled convertView brings this holder back.
            holder.rootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.binding.titleText.setText(items.get(position).name);
        holder.binding.subtitleText.setText(items.get(position).value);

        // Both branches are needed because recycled rows keep their old background; a row tinted
        // at position 1 and reused at position 4 gives 4 % 2 = 0 and must be reset to transparent.
        final int pos = position % 2;
        if (pos == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        } else if (pos == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        return holder.rootView;
    }

    public static class ViewHolder {
        public View rootView;
        public SubtitleCardBinding binding;

        public ViewHolder(SubtitleCardBinding binding) {
            rootView = binding.rootLayout;
            this.binding = binding;
        }
    }
}
