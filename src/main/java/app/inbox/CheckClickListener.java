/*
 * Toggles the tick on one inbox row. The check icon's visibility is the state being flipped, and
 * the message id is added to or removed from the fragment's selectedIds list to match.
 */
package app.inbox;

import android.view.View;

import app.ui.misc.ClickTracker;

import org.json.JSONObject;

public final class CheckClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final InboxAdapter.ViewHolder viewHolder;
    public final JSONObject message;

    public CheckClickListener(InboxAdapter inboxAdapter, InboxAdapter.ViewHolder viewHolder, JSONObject jSONObject) {
        this.adapter = inboxAdapter;
        this.viewHolder = viewHolder;
        this.message = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        InboxAdapter inboxAdapter = this.adapter;
        InboxAdapter.ViewHolder viewHolder = this.viewHolder;
        JSONObject jSONObject = this.message;
        ClickTracker.getInstance().track(view);
        if (viewHolder.binding.iconImage.getVisibility() == View.VISIBLE) {
            viewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
            // The adapter's listener must be the InboxFragment itself, or this cast throws a
            // ClassCastException.
            InboxFragment inboxFragment = (InboxFragment) inboxAdapter.listener;
            // Unticking one message ends select-all, so a delete sends only the ids still ticked.
            inboxFragment.allSelected = false;
            inboxAdapter.allSelected = false;
            // optInt gives 0 when the message has no usable id.
            int optInt = jSONObject.optInt("id");
            for (int i = 0; i < inboxFragment.selectedIds.size(); i++) {
                // The list holds Integer objects, so they are compared as int values rather than
                // by reference.
                if (inboxFragment.selectedIds.get(i).intValue() == optInt) {
                    inboxFragment.selectedIds.remove(i);
                }
            }
            return;
        }
        viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
        InboxFragment inboxFragment = (InboxFragment) inboxAdapter.listener;
        // No duplicate check is needed here, because this branch runs only while the icon is
        // hidden, that is, while the id is not ticked.
        inboxFragment.selectedIds.add(Integer.valueOf(jSONObject.optInt("id")));
    }
}
