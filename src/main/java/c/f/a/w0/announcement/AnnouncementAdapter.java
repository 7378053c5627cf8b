/*
 * Binds a JSON array of announcements to a RecyclerView list. Each row shows the updated_at text,
 * the title and an optional image, and a click passes that entry to AnnouncementClickListener. The
 * array is read on every bind and every item count. The owning fragment replaces the array and
 * calls notifyDataSetChanged when it reloads.
 */
package c.f.a.w0.announcement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.ui.binding.CompactCardBinding;
import app.util.AppHelper;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by AnnouncementFragment.setupRecyclerView on reload; getItemCount calls length on
     * it, so it must not be null.
     */
    public JSONArray announcements;
    /**
     * AnnouncementClickListener casts this back to AnnouncementFragment, so it must be that
     * fragment.
     */
    public ItemListener listener;
    /**
     * Passed to the image loader for each row.
     */
    public Context context;

    public AnnouncementAdapter(JSONArray announcements, ItemListener listener, Context context) {
        this.announcements = announcements;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout(parent, R.layout.list_item_announcement, parent, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.announcementDateTime;
        TextView dateTimeText = (TextView) view.findViewById(R.id.announcementDateTime);
        if (dateTimeText != null) {
            id = R.id.announcementIV;
            ImageView announcementImage = (ImageView) view.findViewById(R.id.announcementIV);
            if (announcementImage != null) {
                id = R.id.announcementTitle;
                TextView titleText = (TextView) view.findViewById(R.id.announcementTitle);
                if (titleText != null) {
                    id = R.id.moreTV;
                    TextView moreText = (TextView) view.findViewById(R.id.moreTV);
                    if (moreText != null) {
                        // The cast expects list_item_announcement to have a LinearLayout as its
                        // root.
                        CompactCardBinding binding = new CompactCardBinding((LinearLayout) view, dateTimeText,
                                announcementImage, titleText, moreText);
                        return new AnnouncementViewHolder(binding);
                    }
                }
            }
        }
        // id names the first view that was not found, following the order of the lookups above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AnnouncementViewHolder vh = (AnnouncementViewHolder) viewHolder;

        // A bad entry is logged and its row emptied, so a recycled holder shows nothing of the
        // item it last showed.
        try {
            // getJSONObject throws when entry i is not an object, which sends the row to the catch
            // branch below.
            JSONObject announcementObj = announcements.getJSONObject(i);
            // titleText shows updated_at and subtitleText shows title; the binding's field names
            // do not match what they show.
            vh.binding.titleText.setText(announcementObj.optString("updated_at", ""));
            vh.binding.subtitleText.setText(announcementObj.optString("title", ""));

            String url = announcementObj.optString("img", "");

            // A missing or empty img hides the image with GONE so the row closes up. VISIBLE is
            // set again because a recycled row may have been hidden before.
            if (!url.isEmpty()) {
                vh.binding.iconImage.setVisibility(View.VISIBLE);

                AppUtils.getInstance().loadImage(url, vh.binding.iconImage, context);
            } else {
                vh.binding.iconImage.setVisibility(View.GONE);
            }

            LinearLayout announcementView = vh.binding.rootLayout;
            // A new listener is made on each bind, holding this row's entry, so a recycled row
            // never opens the entry it showed before.
            announcementView.setOnClickListener(new AnnouncementClickListener(this, announcementObj));
        } catch (Exception e) {
            e.printStackTrace();
            vh.binding.titleText.setText("");
            vh.binding.subtitleText.setText("");
            vh.binding.iconImage.setVisibility(View.GONE);
            vh.binding.rootLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return announcements.length();
    }

    /**
     * Empty marker type, implemented by AnnouncementFragment.
     */
    public interface ItemListener {
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach its views without looking them up
     * again.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public CompactCardBinding binding;

        public AnnouncementViewHolder(CompactCardBinding view) {
            super(view.rootLayout);
            binding = view;
        }
    }
}
