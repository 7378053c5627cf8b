/*
 * Backs a list view with a JSONArray of objects, each shown as a label row and a value row.
 * getView inflates a row only when it gets no recycled view, binds the row's two TextViews in a
 * LabelValueBinding wrapped by VipViewHolder, and stores the holder as the view's tag so recycled
 * rows reuse it. An entry missing label or value shows a dash in its place.
 */
package app.bankcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.LabelValueBinding;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipContentAdapter extends BaseAdapter {
    /**
     * This field is overwritten by each newly inflated row, so it only refers to the latest one;
     * rows are filled through their own holder's binding.
     */
    public LabelValueBinding binding;
    public JSONArray items;

    public VipContentAdapter(JSONArray items, Context context) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int position) {
        return items.opt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VipViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View layout = layoutInflater.inflate(R.layout.vip_content_list_adapter, parent, false);
            holder = null;
            int missingId = R.id.labelTV;
            TextView labelView = (TextView) layout.findViewById(R.id.labelTV);
            if (labelView != null) {
                missingId = R.id.valueTV;
                TextView valueView = (TextView) layout.findViewById(R.id.valueTV);
                if (valueView != null) {
                    this.binding = new LabelValueBinding((LinearLayout) layout, labelView, valueView);
                    holder = new VipViewHolder(this.binding);
                    holder.view = this.binding.containerLayout;
                    // The tag lets later calls get this holder back from convertView without
                    // looking up the views again.
                    holder.view.setTag(holder);
                }
            }
            if (holder == null) {
                String resourceName = layout.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            // This assumes every convertView was made by this adapter and carries a VipViewHolder
            // tag.
            holder = (VipViewHolder)convertView.getTag();
        }

        JSONObject jo = items.optJSONObject(position);
        if (jo != null) {
            holder.binding.labelText.setText(jo.optString("label", "-"));
            holder.binding.valueText.setText(jo.optString("value", "-"));
        }
        return holder.view;
    }

    public static class VipViewHolder {
        public View view;
        public LabelValueBinding binding;

        public VipViewHolder(LabelValueBinding binding) {
            this.view = binding.containerLayout;
            this.binding = binding;
        }
    }
}
