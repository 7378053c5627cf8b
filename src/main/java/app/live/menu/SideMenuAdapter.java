/*
 * Shows SideMenuItem rows with an icon, a label and a highlight for the selected row, in one of
 * two modes chosen at construction. onCreateViewHolder wraps three child views in an
 * IconRowBinding. onBindViewHolder picks the icon source, sets the label colour and weight, and
 * attaches a SideMenuItemClickListener. Taps go to the SideMenuListener callback, and the adapter
 * is refreshed after it returns. setItems swaps the whole list and refreshes.
 */
package app.live.menu;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import app.games.AppUtils;
import app.ui.binding.IconRowBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class SideMenuAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Set only by the four-argument constructor. When true, every row hides rightIcon and loads
     * imageUrl, ignoring iconRes.
     */
    public boolean compact = false;
    public ArrayList<SideMenuItem> items;
    public SideMenuListener listener;

    public interface SideMenuListener {
        void onItemClick(SideMenuItem item, int position);
    }

    public class SideMenuHolder extends RecyclerView.ViewHolder {
        public IconRowBinding binding;

        public SideMenuHolder(IconRowBinding iconRowBinding) {
            super(iconRowBinding.rootLayout);
            this.binding = iconRowBinding;
        }
    }

    public SideMenuAdapter(Activity activity, ArrayList<SideMenuItem> items, SideMenuListener sideMenuListener) {
        this.activity = activity;
        this.items = items;
        this.listener = sideMenuListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SideMenuHolder sideMenuHolder = (SideMenuHolder) holder;
        SideMenuItem sideMenuItem = this.items.get(position);
        // Compact mode always loads imageUrl. Otherwise the 999999 default from SideMenuItem also
        // loads imageUrl, and any other value is used as a drawable resource id.
        if (this.compact) {
            sideMenuHolder.binding.rightIcon.setVisibility(View.GONE);
            AppUtils.getInstance().loadImage(sideMenuItem.imageUrl, sideMenuHolder.binding.leftIcon, this.activity.getBaseContext());
        } else if (sideMenuItem.iconRes == 999999) {
            AppUtils.getInstance().loadImage(sideMenuItem.imageUrl, sideMenuHolder.binding.leftIcon, this.activity.getBaseContext());
        } else {
            sideMenuHolder.binding.leftIcon.setImageResource(sideMenuItem.iconRes);
        }
        sideMenuHolder.binding.rootLayout.setOnClickListener(new SideMenuItemClickListener(this, sideMenuItem, position));
        sideMenuHolder.binding.label.setText(sideMenuItem.title);
        // White is set on every bind, so a recycled row that last showed a logout item does not
        // stay orange.
        sideMenuHolder.binding.label.setTextColor(this.activity.getColor(R.color.white));
        boolean isLogout = true;
        // A null action, or any other text, leaves isLogout false. "logout" in any letter case,
        // such as "LogOut", turns the label orange.
        if (sideMenuItem.action == null || !sideMenuItem.action.equalsIgnoreCase("logout")) {
            isLogout = false;
        }
        if (isLogout) {
            sideMenuHolder.binding.label.setTextColor(this.activity.getColor(R.color.orange_color));
        }
        if (sideMenuItem.selected) {
            sideMenuHolder.binding.rootLayout.setBackgroundResource(R.drawable.side_menu_item_selected);
            TextView textView = sideMenuHolder.binding.label;
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            return;
        }
        sideMenuHolder.binding.rootLayout.setBackgroundResource(0);
        // A null typeface with NORMAL gives the default face, so the label's whole face is
        // replaced, not just its weight.
        sideMenuHolder.binding.label.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = AppHelper.inflateLayout(viewGroup, R.layout.list_item_side_menu, viewGroup, false);
        // id of the first child view that could not be found
        int missingId = R.id.iconIV;
        ImageView iconView = (ImageView) view.findViewById(R.id.iconIV);
        if (iconView != null) {
            missingId = R.id.separator;
            ImageView separatorView = (ImageView) view.findViewById(R.id.separator);
            if (separatorView != null) {
                missingId = R.id.titleTV;
                TextView titleView = (TextView) view.findViewById(R.id.titleTV);
                if (titleView != null) {
                    IconRowBinding binding = new IconRowBinding((LinearLayout) view, iconView, separatorView, titleView);
                    return new SideMenuHolder(binding);
                }
            }
        }
        // missingId follows the lookups iconIV, separator, titleTV, so the exception names
        // whichever one first came back null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This keeps the caller's list reference and rebinds every row. Later changes to that same
     * list need another notify call.
     */
    public void setItems(ArrayList<SideMenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public SideMenuAdapter(Activity activity, ArrayList<SideMenuItem> items, SideMenuListener sideMenuListener, boolean compact) {
        this.activity = activity;
        this.items = items;
        this.listener = sideMenuListener;
        this.compact = compact;
    }
}
