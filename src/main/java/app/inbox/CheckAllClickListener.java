/*
 * Records the click, then asks the inbox fragment to delete the ids in its selectedIds list. The
 * two branches pass the same list and differ only in the select-all flag handed along as a
 * Boolean.
 */
package app.inbox;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class CheckAllClickListener implements View.OnClickListener {
    public final InboxFragment fragment;

    public CheckAllClickListener(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    @Override
    public final void onClick(View view) {
        InboxFragment inboxFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        if (inboxFragment.allSelected) {
            inboxFragment.deleteMessages(inboxFragment.selectedIds, Boolean.TRUE);
        } else {
            inboxFragment.deleteMessages(inboxFragment.selectedIds, Boolean.FALSE);
        }
    }
}
