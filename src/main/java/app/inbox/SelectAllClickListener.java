/*
 * Toggles select-all, with the flag kept in step on the fragment and the adapter, and the rows
 * rebound so their check icons follow it. Clearing replaces selectedIds with an empty list;
 * selecting refills it with every message id.
 */
package app.inbox;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.ArrayList;

public final class SelectAllClickListener implements View.OnClickListener {
    public final InboxFragment fragment;

    public SelectAllClickListener(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    @Override
    public final void onClick(View view) {
        InboxFragment inboxFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        if (inboxFragment.allSelected) {
            inboxFragment.adapter.allSelected = false;
            inboxFragment.adapter.notifyDataSetChanged();
            inboxFragment.allSelected = false;
            inboxFragment.selectedIds = new ArrayList<>();
            return;
        }
        inboxFragment.adapter.allSelected = true;
        inboxFragment.adapter.notifyDataSetChanged();
        inboxFragment.allSelected = true;
        // The list is made anew, so messages already ticked one by one are not added twice.
        inboxFragment.selectedIds = new ArrayList<>();
        // Example: messages with ids 7, 9 and 12 yield the list [7, 9, 12], in array order.
        for (int i = 0; i < inboxFragment.inboxMessages.length(); i++) {
            inboxFragment.selectedIds.add(Integer.valueOf(inboxFragment.inboxMessages.optJSONObject(i).optInt("id")));
        }
    }
}
