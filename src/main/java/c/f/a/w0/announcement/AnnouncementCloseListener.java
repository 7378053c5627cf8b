package c.f.a.w0.announcement;

import android.view.View;

import b.m.a.k_2;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * Back button: shows the list again and removes the detail fragment if one was opened.
 */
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

        // Without this check, pressing back before any item was opened would pass null to the
        // transaction.
        if (fragment.detailFragment != null) {
            k_2 activity = (k_2) fragment.r();
            Objects.requireNonNull(activity);
            b.m.a.a_2 transaction = new b.m.a.a_2(activity);
            transaction.o(fragment.detailFragment);
            transaction.c();
        }
    }
}
