package c.f.a.w0.announcement;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class DismissClickListener implements View.OnClickListener {
    public final AnnouncementFragment fragment;

    public DismissClickListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses the announcement dialog through its DialogFragment base.
        b.m.a.c_2 fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ClickTracker.getInstance().track(view);
        fragment.r0(false, false);
    }
}
