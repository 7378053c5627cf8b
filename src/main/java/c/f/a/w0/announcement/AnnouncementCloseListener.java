/*
 * Back-button handler that undoes AnnouncementClickListener. It hides the back button, shows the
 * list again and removes the stored detail fragment through the child fragment manager.
 */
package c.f.a.w0.announcement;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class AnnouncementCloseListener implements View.OnClickListener {
    public final AnnouncementFragment fragment;

    public AnnouncementCloseListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AnnouncementFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ClickTracker.getInstance().track(view);
        fragment.binding.backButton.setVisibility(View.INVISIBLE);
        fragment.binding.announcementList.setVisibility(View.VISIBLE);

        // Null until a row has been opened. The field is not cleared after the removal, so it
        // still points to the last detail fragment.
        if (fragment.detailFragment != null) {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Objects.requireNonNull(fragmentManager);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment.detailFragment);
            transaction.commit();
        }
    }
}
