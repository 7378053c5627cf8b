/*
 * Shows GameItem rows, each with the item's name and its image loaded into badgeImage, and gives
 * the selected item a hover background and bold text. onCreateViewHolder looks up five child views
 * and wraps them in a BadgeRowBinding. onBindViewHolder styles the row and attaches a
 * LiveItemClickListener that holds this adapter, the item and the position. The activity supplies
 * the base context for image loading, and through the listener field it also supplies the
 * selection state that the click listener updates.
 */
package app.live.menu;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import app.games.AppUtils;
import app.ui.binding.BadgeRowBinding;
import app.games.list.GameItem;

import com.live.jim.R;

import java.util.ArrayList;

/**
 * Adapter for the live side list; GameItem.selected decides how each row is styled.
 */
public class LiveItemAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the base context passed to each image load in onBindViewHolder.
     */
    public Activity activity;
    public ArrayList<GameItem> items;
    public LiveItemListener listener;

    public interface LiveItemListener {
    }

    public class LiveItemHolder extends RecyclerView.ViewHolder {
        public BadgeRowBinding binding;

        public LiveItemHolder(BadgeRowBinding badgeRowBinding) {
            super(badgeRowBinding.rootLayout);
            this.binding = badgeRowBinding;
        }
    }

    public LiveItemAdapter(Activity activity, ArrayList<GameItem> items, LiveItemListener liveItemListener) {
        this.items = items;
        this.listener = liveItemListener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveItemHolder liveItemHolder = (LiveItemHolder) holder;
        GameItem gameItem = this.items.get(position);
        // A fresh listener on each bind holds the bound position; the notifyDataSetChanged after a
        // click rebinds rows, so the listeners match the list again.
        liveItemHolder.binding.rootLayout.setOnClickListener(new LiveItemClickListener(this, gameItem, position));
        liveItemHolder.binding.titleText.setText(gameItem.name);
        // The highlight goes on imageView, not on the row root. Both branches set the background
        // and the typeface because a recycled holder keeps whatever its last bind left.
        if (gameItem.selected) {
            liveItemHolder.binding.imageView.setBackgroundResource(R.drawable.live_item_hover);
            TextView textView = liveItemHolder.binding.titleText;
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        } else {
            liveItemHolder.binding.imageView.setBackgroundResource(0);
            TextView textView = liveItemHolder.binding.titleText;
            // The normal face of the current one: NORMAL alone would keep an already bold face.
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
        }
        // This runs for selected and unselected rows alike, so each rebind reloads the badge for
        // the item now at this position.
        AppUtils.getInstance().loadImage(gameItem.image, liveItemHolder.binding.badgeImage, this.activity.getBaseContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = AppHelper.inflateLayout(viewGroup, R.layout.list_item_live, viewGroup, false);
        // id of the first child view that could not be found
        int missingId = R.id.iconIV;
        ImageView iconView = (ImageView) view.findViewById(R.id.iconIV);
        if (iconView != null) {
            missingId = R.id.live_girl_item_iv;
            ImageView girlView = (ImageView) view.findViewById(R.id.live_girl_item_iv);
            if (girlView != null) {
                missingId = R.id.selected_iv;
                ImageView selectedView = (ImageView) view.findViewById(R.id.selected_iv);
                if (selectedView != null) {
                    missingId = R.id.testIV;
                    ImageView testView = (ImageView) view.findViewById(R.id.testIV);
                    if (testView != null) {
                        missingId = R.id.titleTV;
                        TextView titleView = (TextView) view.findViewById(R.id.titleTV);
                        if (titleView != null) {
                            BadgeRowBinding binding = new BadgeRowBinding((RelativeLayout) view, iconView, girlView, selectedView, testView, titleView);
                            return new LiveItemHolder(binding);
                        }
                    }
                }
            }
        }
        // The lookups go in the order iconIV, live_girl_item_iv, selected_iv, testIV, titleTV.
        // missingId is advanced before each one, so the exception names the first view that came
        // back null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
