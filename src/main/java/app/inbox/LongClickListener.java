/*
 * A long press on a row's footer toggles selection mode. The row's header visibility is read as
 * the current mode, so both the adapter and the fragment flip together.
 */
package app.inbox;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final InboxAdapter adapter;
    public final InboxAdapter.ViewHolder viewHolder;

    public LongClickListener(InboxAdapter inboxAdapter, InboxAdapter.ViewHolder viewHolder) {
        this.adapter = inboxAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        InboxAdapter inboxAdapter = this.adapter;
        InboxAdapter.ViewHolder viewHolder = this.viewHolder;
        // Toggles selection mode on both the adapter and the fragment
        if (viewHolder.binding.headerLayout.getVisibility() == View.INVISIBLE) {
            inboxAdapter.setSelectionMode(true);
            ((InboxFragment) inboxAdapter.listener).setSelectionMode(true);
        } else {
            // A header set to GONE matches neither branch, so nothing changes.
            if (viewHolder.binding.headerLayout.getVisibility() == View.VISIBLE) {
                inboxAdapter.setSelectionMode(false);
                ((InboxFragment) inboxAdapter.listener).setSelectionMode(false);
            }
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true;
        }
        return true;
    }
}
