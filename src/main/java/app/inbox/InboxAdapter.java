/*
 * Shows inbox messages from a JSONArray in a RecyclerView. Each bind fills a row from the JSON
 * object at that index and sets the header's visibility from selectionMode. The check icon comes
 * from allSelected or the fragment's selectedIds. The bind then attaches fresh listeners: a long
 * press on the footer toggles selection mode, a header click ticks the row, and a body click
 * expands it. Those listeners and the bind itself cast the listener to InboxFragment, so the
 * fragment must be what is passed in, and selection state is split between this adapter and that
 * fragment.
 */
package app.inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemInboxBinding;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {

    /**
     * getItemCount reads the length on each call, so this array must not be null, and the adapter
     * must be notified after it changes.
     */
    public JSONArray messages;
    public InboxListener listener;
    public boolean selectionMode = false;
    public boolean allSelected = false;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ListItemInboxBinding binding;

        public ViewHolder(ListItemInboxBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.messages.length();
    }

    public InboxAdapter(JSONArray message, InboxListener listener){
        this.messages = message;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(ListItemInboxBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_inbox, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // getJSONObject throws when the index holds no object. The catch only prints the trace, so
        // such a row keeps whatever it last showed.
        try {
            JSONObject jSONObject = messages.getJSONObject(i);
            if (selectionMode) {
                viewHolder.binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the header's space. LongClickListener also
                // tests for exactly INVISIBLE to decide to enter selection mode.
                viewHolder.binding.headerLayout.setVisibility(View.INVISIBLE);
            }
            // The check icon follows the select-all flag and the ids ticked one by one, so
            // rebinding keeps every tick.
            if (allSelected || ((InboxFragment) listener).selectedIds.contains(jSONObject.optInt("id"))) {
                viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
            }
            viewHolder.binding.titleText.setText(jSONObject.optString("title"));
            viewHolder.binding.subtitleText.setText(jSONObject.optString("updated_at"));
            viewHolder.binding.contentText.setText(jSONObject.optString("content"));
            String optString = jSONObject.optString("status");
            // A status other than read or unread shows no icon, as on a new row.
            if (optString.toLowerCase().equals("unread")) {
                viewHolder.binding.statusImage.setImageResource(R.drawable.icn_unread_2);
            } else if (optString.toLowerCase().equals("read")) {
                viewHolder.binding.statusImage.setImageResource(R.drawable.icn_open);
            } else {
                viewHolder.binding.statusImage.setImageDrawable(null);
            }
            // New listeners are made on every bind so that a reused row acts on the message now at
            // this index, not an earlier one.
            viewHolder.binding.footerLayout.setOnLongClickListener(new LongClickListener(this, viewHolder));
            viewHolder.binding.headerLayout.setOnClickListener(new CheckClickListener(this, viewHolder, jSONObject));
            viewHolder.binding.bodyLayout.setOnClickListener(new ExpandClickListener(this, viewHolder, jSONObject, i));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Rebinds the rows so that every header follows the new mode.
        notifyDataSetChanged();
    }

    /**
     * No methods are declared, so the adapter reaches the fragment only by casting.
     */
    public interface InboxListener {
    }
}
