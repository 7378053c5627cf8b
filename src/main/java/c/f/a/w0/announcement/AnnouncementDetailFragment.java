/*
 * Shows one announcement in full: its title, its updated_at text, an optional image and the
 * description. The entry arrives through the constructor and is also saved as a JSON string in the
 * arguments. onViewCreated parses that string when the field is null, as it is after the system
 * re-creates the fragment with the no-argument constructor. onViewCreated also needs the binding
 * that onCreateView builds.
 */
package c.f.a.w0.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.games.AppUtils;
import app.util.AppHelper;
import app.games.BaseFragment;
import app.ui.binding.IconCardBinding;

import com.live.jim.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementDetailFragment extends BaseFragment {
    /**
     * Null after re-creation until onViewCreated fills it from the arguments.
     */
    public JSONObject announcement;
    public IconCardBinding binding;

    /**
     * The announcement is also kept in the arguments, which the system hands back when it recreates
     * the fragment through the no-argument constructor.
     */
    public AnnouncementDetailFragment(JSONObject announcement) {
        this.announcement = announcement;
        setArguments(AppHelper.createStringBundle("announcement", announcement.toString()));
    }

    /**
     * Used when the system re-creates the fragment; the entry then comes only from the arguments.
     */
    public AnnouncementDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.announcementIV;
        ImageView announcementImage = (ImageView) view.findViewById(R.id.announcementIV);
        if (announcementImage != null) {
            id = R.id.dateTimeTV;
            TextView dateTimeText = (TextView) view.findViewById(R.id.dateTimeTV);
            if (dateTimeText != null) {
                id = R.id.descTV;
                TextView descriptionText = (TextView) view.findViewById(R.id.descTV);
                if (descriptionText != null) {
                    id = R.id.titleTV;
                    TextView titleText = (TextView) view.findViewById(R.id.titleTV);
                    if (titleText != null) {
                        // The cast expects fragment_announcement to have a RelativeLayout as its
                        // root.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        binding = new IconCardBinding(rootLayout, announcementImage, dateTimeText, descriptionText, titleText);
                        return rootLayout;
                    }
                }
            }
        }
        // id names the first of the four views that was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (announcement == null) {
            try {
                // A string that cannot be parsed falls back to an empty object. Every field below
                // then shows its "" default and the image is hidden.
                announcement = new JSONObject(requireArguments().getString("announcement"));
            } catch (JSONException e) {
                announcement = new JSONObject();
            }
        }
        // secondText shows the title, titleText shows updated_at, and firstText further down shows
        // the description.
        binding.secondText.setText(announcement.optString("title", ""));
        binding.titleText.setText(announcement.optString("updated_at", ""));

        String url = announcement.optString("img", "");

        // Same rule as the list row: a missing or empty img hides the image with GONE.
        if (!url.isEmpty()) {
            binding.iconImage.setVisibility(View.VISIBLE);

            AppUtils.getInstance().loadImage(url, binding.iconImage, requireActivity());
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        binding.firstText.setText(announcement.optString("description", ""));
    }
}
