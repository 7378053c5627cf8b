/*
 * Close-button handler that records the click with ClickTracker and then dismisses the
 * announcement dialog.
 */
package c.f.a.w0.announcement;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class DismissClickListener implements View.OnClickListener {
    public final AnnouncementFragment fragment;

    public DismissClickListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Held as a DialogFragment because only dismiss is needed here.
        DialogFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ClickTracker.getInstance().track(view);
        fragment.dismiss();
    }
}
