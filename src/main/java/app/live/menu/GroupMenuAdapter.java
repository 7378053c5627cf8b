/*
 * Shows SideMenuItem titles as rows and marks the selected one with a highlight background and
 * bold text. onCreateViewHolder wraps the view from AppHelper.inflateLayout in a TitleRowBinding.
 * onBindViewHolder styles each row from its item's selected flag and attaches a
 * GroupMenuClickListener that holds this adapter, the item and the position. That listener changes
 * the selection through the listener field and then calls notifyDataSetChanged, so every row is
 * rebound with the new flags.
 */
package app.live.menu;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import app.ui.binding.TitleRowBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class GroupMenuAdapter extends RecyclerView.Adapter {
    /**
     * This is the backing list, read directly on each bind and count; a null list makes
     * getItemCount throw a NullPointerException.
     */
    public ArrayList<SideMenuItem> items;
    public GroupMenuListener listener;

    /**
     * Marker type with no methods; GroupMenuClickListener casts it to BonusDialogFragment.
     */
    public interface GroupMenuListener {
    }

    public class GroupMenuHolder extends RecyclerView.ViewHolder {
        public TitleRowBinding binding;

        public GroupMenuHolder(TitleRowBinding titleRowBinding) {
            super(titleRowBinding.rootLayout);
            this.binding = titleRowBinding;
        }
    }

    public GroupMenuAdapter(ArrayList<SideMenuItem> items, GroupMenuListener groupMenuListener) {
        this.items = items;
        this.listener = groupMenuListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupMenuHolder groupMenuHolder = (GroupMenuHolder) holder;
        SideMenuItem sideMenuItem = this.items.get(position);
        // Each bind creates a new listener that holds the current position, so the rebind after a
        // click replaces listeners that hold old positions.
        groupMenuHolder.binding.rootLayout.setOnClickListener(new GroupMenuClickListener(this, sideMenuItem, position));
        groupMenuHolder.binding.titleText.setText(sideMenuItem.title);
        // Rows are recycled, so both branches set the background and the typeface; otherwise a row
        // reused for an unselected item would keep the highlight and bold face. The early return
        // keeps the selected branch away from the reset below.
        if (sideMenuItem.selected) {
            groupMenuHolder.binding.rootLayout.setBackgroundResource(R.drawable.side_menu_item_selected);
            TextView textView = groupMenuHolder.binding.titleText;
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            return;
        }
        groupMenuHolder.binding.rootLayout.setBackgroundResource(0);
        TextView textView = groupMenuHolder.binding.titleText;
        // The normal face of the current one: NORMAL alone would keep an already bold face.
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = AppHelper.inflateLayout(viewGroup, R.layout.list_item_side_menu2, viewGroup, false);
        // id of the first child view that could not be found
        int missingId = R.id.separator;
        ImageView separatorView = (ImageView) view.findViewById(R.id.separator);
        if (separatorView != null) {
            missingId = R.id.titleTV;
            TextView titleView = (TextView) view.findViewById(R.id.titleTV);
            if (titleView != null) {
                TitleRowBinding binding = new TitleRowBinding((LinearLayout) view, separatorView, titleView);
                return new GroupMenuHolder(binding);
            }
        }
        // With separator found but titleTV absent, missingId holds R.id.titleTV, and the exception
        // message carries that resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
