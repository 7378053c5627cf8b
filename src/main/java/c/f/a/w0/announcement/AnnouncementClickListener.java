/*
 * Opens one announcement in detail when its row is clicked. It shows the back button and hides the
 * list with INVISIBLE, so the list keeps its place in the layout. It then puts a new
 * AnnouncementDetailFragment for the entry into the dialog's frame through the child fragment
 * manager. The detail fragment is stored on the dialog so that AnnouncementCloseListener can
 * remove it.
 */
package c.f.a.w0.announcement;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.misc.ClickTracker;

import java.util.Objects;

import org.json.JSONObject;

public final class AnnouncementClickListener implements View.OnClickListener {
    public final AnnouncementAdapter adapter;
    public final JSONObject announcement;

    public AnnouncementClickListener(AnnouncementAdapter adapter, JSONObject announcement) {
        this.adapter = adapter;
        this.announcement = announcement;
    }

    @Override
    public final void onClick(View view) {
        AnnouncementAdapter adapter = this.adapter;
        JSONObject announcement = this.announcement;
        Objects.requireNonNull(adapter);
        ClickTracker.getInstance().track(view);
        // The cast holds because AnnouncementFragment passes itself as the adapter's listener.
        AnnouncementFragment fragment = (AnnouncementFragment) adapter.listener;
        fragment.binding.backButton.setVisibility(View.VISIBLE);
        fragment.binding.announcementList.setVisibility(View.INVISIBLE);
        fragment.detailFragment = new AnnouncementDetailFragment(announcement);
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any detail fragment already in the frame, so only one is shown at a
        // time.
        transaction.replace(fragment.binding.frameLayout.getId(), fragment.detailFragment, "ANNOUNCEMENT_FRAGMENT_TAG");
        transaction.commit();
    }
}
