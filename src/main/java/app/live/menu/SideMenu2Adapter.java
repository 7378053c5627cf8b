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

/**
 * Adapter for the group list in the bonus dialog; each row shows only a title and its selected
 * styling.
 */
public class SideMenu2Adapter extends RecyclerView.Adapter {
    public ArrayList<SideMenuItem> items;
    public SideMenu2Listener listener;

    /**
     * Marker type with no methods; SideMenu2ClickListener casts it to BonusDialogFragment.
     */
    public interface SideMenu2Listener {
    }

    public class SideMenu2Holder extends RecyclerView.ViewHolder {
        public TitleRowBinding binding;

        public SideMenu2Holder(TitleRowBinding titleRowBinding) {
            super(titleRowBinding.rootLayout);
            this.binding = titleRowBinding;
        }
    }

    public SideMenu2Adapter(ArrayList<SideMenuItem> items, SideMenu2Listener sideMenu2Listener) {
        this.items = items;
        this.listener = sideMenu2Listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SideMenu2Holder sideMenu2Holder = (SideMenu2Holder) holder;
        SideMenuItem sideMenuItem = this.items.get(position);
        // A new listener is made on each bind so the captured position matches this holder's
        // current row.
        sideMenu2Holder.binding.rootLayout.setOnClickListener(new SideMenu2ClickListener(this, sideMenuItem, position));
        sideMenu2Holder.binding.titleText.setText(sideMenuItem.title);
        // Selected rows get a background and bold text, and the early return skips the reset for
        // unselected rows.
        if (sideMenuItem.selected) {
            sideMenu2Holder.binding.rootLayout.setBackgroundResource(R.drawable.side_menu_item_selected);
            TextView textView = sideMenu2Holder.binding.titleText;
            textView.setTypeface(textView.getTypeface(), 1);
            return;
        }
        // Unselected rows clear both background and weight so recycled views do not keep the
        // selected look.
        sideMenu2Holder.binding.rootLayout.setBackgroundResource(0);
        TextView textView = sideMenu2Holder.binding.titleText;
        // The normal face of the current one: style 0 alone would keep an already bold face.
        textView.setTypeface(Typeface.create(textView.getTypeface(), 0));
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
                return new SideMenu2Holder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
