/*
 * ListView adapter that shows each LabelValue as a two-text row and shades every other row.
 * getView inflates and binds a row layout only when no recycled view is offered, stores a holder
 * as that row's tag, and on reuse reads the holder back from the tag. Each row view is therefore
 * inflated once and then rebound for whatever position it shows later.
 */
package app.reward;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.DetailRowBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class CollectedAdapter extends BaseAdapter {
    /**
     * Keeps a row's binding together with its root view; the holder is set as that root's tag so
     * recycled rows skip the view lookups.
     */
    public static class RowViewHolder {
        public DetailRowBinding binding;
        public View rootView;
        public RowViewHolder(DetailRowBinding binding) {
            rootView = binding.rootLayout;
            this.binding = binding;
        }
    }

    public Context context;
    public ArrayList<LabelValue> items;
    /**
     * Binding of the most recently inflated row, overwritten on each new inflation.
     */
    public DetailRowBinding binding;

    public CollectedAdapter(Context applicationContext, ArrayList<LabelValue> labels) {
        context = applicationContext;
        items = labels;
        LayoutInflater inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        CollectedAdapter.RowViewHolder holder = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.reward_collected_list_adapter, viewGroup, false);
            // missingId tracks the view being looked up, so a missing one is named in the
            // exception below.
            int missingId = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
            if (contentLayout != null) {
                missingId = R.id.contentText1;
                TextView primaryText = (TextView) view.findViewById(R.id.contentText1);
                if (primaryText != null) {
                    missingId = R.id.contentText2;
                    TextView secondaryText = (TextView) view.findViewById(R.id.contentText2);
                    if (secondaryText != null) {
                        binding = new DetailRowBinding((RelativeLayout) view, contentLayout, primaryText, secondaryText);
                        holder = new CollectedAdapter.RowViewHolder(binding);
                        holder.rootView.setTag(holder);
                    }
                }
            }
            if (holder == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            // A recycled view must have come from this adapter, since its tag is cast to
            // RowViewHolder.
            holder = (CollectedAdapter.RowViewHolder) view.getTag();
        }

        holder.binding.primaryText.setText(items.get(i).label);
        holder.binding.secondaryText.setText(items.get(i).value);

        // Both branches are needed because recycled rows keep their old background; example:
        // position 3 gets blue_5 and position 4 is reset to transparent.
        if (i % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        } else if (i % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        return holder.rootView;
    }
}
