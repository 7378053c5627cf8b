/*
 * RecyclerView adapter that draws one mission row for each object in a JSON array.
 * onCreateViewHolder inflates list_item_mission and wraps its required views in a
 * ToolbarRowBinding. onBindViewHolder sets the icon, the unread dot and a MissionItemClickListener
 * for the row. When a row is tapped, that listener casts the listener field to MissionActivity.
 */
package app.reward;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.ui.binding.ToolbarRowBinding;
import app.util.AppHelper;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MissionAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read by position, and getItemCount returns its length, so it must not be null.
     */
    public JSONArray items;
    /**
     * MissionItemClickListener casts this to MissionActivity when a row is tapped.
     */
    public MissionItemListener listener;

    public interface MissionItemListener {
    }

    public class MissionViewHolder extends RecyclerView.ViewHolder {
        public ToolbarRowBinding binding;
        /**
         * The holder keeps the binding, so binding a row needs no view lookups.
         */
        public MissionViewHolder(ToolbarRowBinding item_binding) {
            super(item_binding.getRoot());
            binding = item_binding;
        }
    }

    public MissionAdapter(Context context, JSONArray items, MissionItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppHelper.inflateLayout(parent, R.layout.list_item_mission, parent, false);
        // Holds the id of the last lookup, so the exception below names the first view that was
        // missing.
        int id;
        id = R.id.card_view;
        ConstraintLayout card_view = itemView.findViewById(id);
        if (card_view != null) {
            id = R.id.itemViewLL;
            RelativeLayout itemViewLL = itemView.findViewById(id);
            if (itemViewLL != null) {
                id = R.id.iv;
                ImageView iv = itemView.findViewById(id);
                if (iv != null) {
                    // The root must be a LinearLayout. It is passed to the binding twice: as the
                    // root and again as the content layout that receives clicks.
                    LinearLayout listItemMission = ((LinearLayout)itemView);

                    id = R.id.unreadMissionItemDotIV;
                    ImageView unreadMissionItemDotIV = itemView.findViewById(id);
                    if (unreadMissionItemDotIV != null) {
                        return new MissionViewHolder(new ToolbarRowBinding(listItemMission, card_view, itemViewLL, iv, listItemMission, unreadMissionItemDotIV));
                    }
                }
            }
        }
        // Reached only when a required view is missing from list_item_mission.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MissionViewHolder, so this cast holds for every row.
        MissionViewHolder mHolder =  (MissionViewHolder)holder;

        try {
            // Throws JSONException if the entry is not an object; the catch below then only prints
            // the trace and leaves the row partly bound.
            JSONObject item = items.getJSONObject(position);

            // optString defaults to "", so a missing key falls back to the logo. For example,
            // {"img": ""} shows R.drawable.logo.
            String img = item.optString("img", "");
            if (img != null && !img.isEmpty()) {
                AppUtils.getInstance().loadImage(img, mHolder.binding.iconImage, context);
            } else {
                mHolder.binding.iconImage.setImageDrawable(context.getResources().getDrawable(R.drawable.logo, null));
            }

            String readStatus = item.optString("read_status", "");
            // The badge is hidden unless the status is "unread", so a recycled row never keeps the
            // previous item's dot.
            mHolder.binding.badgeImage.setVisibility(View.GONE);
            if (readStatus != null && readStatus != "") {
                if (readStatus.equalsIgnoreCase("unread")) {
                    mHolder.binding.badgeImage.setVisibility(View.VISIBLE);
                } else if (readStatus.equalsIgnoreCase("read")) {
                    mHolder.binding.badgeImage.setVisibility(View.GONE);
                }
            }

            // A new listener is made on each bind and captures this row's item and position.
            mHolder.binding.contentLayout.setOnClickListener(new MissionItemClickListener(this, item, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.length();
    }
}
