/*
 * Shows a row of top menu buttons in a RecyclerView, one per TopMenuItem, with the selected item
 * drawn differently. Each bind attaches a fresh TopMenuClickListener that holds the item and its
 * position. A click calls the OnMenuItemClickListener and then refreshes the whole list, so any
 * change the listener makes to the items' selected flags is redrawn.
 */
package topmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MinimalBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class TopMenuAdapter extends RecyclerView.Adapter<TopMenuAdapter.TopMenuViewHolder> {

    public ArrayList<TopMenuItem> items;
    public OnMenuItemClickListener listener;

    public interface OnMenuItemClickListener {
        void onItemClick(TopMenuItem item, int position);
    }
    public TopMenuAdapter(Context context, ArrayList<TopMenuItem> items, OnMenuItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @NonNull
    @Override
    public TopMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.top_menu_list_adapter,parent,false
        );

        int id = R.id.topMenuNameTV;
        TextView topMenuNameTV = rootView.findViewById(id);
        if (topMenuNameTV != null) {
            MinimalBinding minimalBinding = new MinimalBinding((LinearLayout) rootView, topMenuNameTV, (LinearLayout) rootView);
            return new TopMenuViewHolder(minimalBinding);
        }

        // Reached only when the label view is missing; the message carries that view's resource
        // name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingResourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull TopMenuViewHolder holder, int position) {
        final TopMenuItem item = items.get(position);
        // The listener is rebuilt on every bind so it carries this row's current item and position
        // rather than those of a recycled row.
        holder.binding.rootLayout.setOnClickListener(new TopMenuClickListener(this,item,position));
        holder.binding.label.setText(item.name);
        // Both branches set the background and the text color, since a recycled row may still show
        // the other state.
        if (item.selected) {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.topmenu_btn_selected);
            holder.binding.label.setTextColor(Color.WHITE);
        } else {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.topmenu_btn_unselected);
            holder.binding.label.setTextColor(Color.GRAY);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the MinimalBinding so onBindViewHolder reaches the label and root without lookups.
     */
    public class TopMenuViewHolder extends RecyclerView.ViewHolder {
        public MinimalBinding binding;
        public TopMenuViewHolder(@NonNull MinimalBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;

        }
    }

}
