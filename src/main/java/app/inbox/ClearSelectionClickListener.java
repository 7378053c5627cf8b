/*
 * Leaves selection mode on both the fragment and its adapter. The adapter's setter rebinds the
 * rows, which hides each row's check header again.
 */
package app.inbox;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final InboxFragment fragment;

    public ClearSelectionClickListener(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    @Override
    public final void onClick(View view) {
        InboxFragment inboxFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        inboxFragment.setSelectionMode(false);
        inboxFragment.adapter.setSelectionMode(false);
    }
}
