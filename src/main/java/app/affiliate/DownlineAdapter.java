/*
 * ListView adapter that turns each DownlineItem into a row of four texts: code, username, total
 * valid stake and total commission. A row is inflated once, bound through a SummaryCardBinding
 * wrapped in a DownlineViewHolder stored as the view's tag, and reused when the ListView hands
 * back a recycled view. Rows get alternating backgrounds by position. The item list is used as
 * given; AffiliateDownlineFragment builds a new adapter for each load or search rather than
 * changing items.
 */
package app.affiliate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.SummaryCardBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class DownlineAdapter extends BaseAdapter
{
    public Context context;
    public ArrayList<DownlineItem> items;
    /**
     * Holds only the binding of the most recently inflated row and is overwritten on each
     * inflation; each row reads its own binding from its holder instead.
     */
    public SummaryCardBinding binding;

    public DownlineAdapter(Context context, ArrayList<DownlineItem> items)
    {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getCount()
    {
        return this.items.size();
    }

    @Override public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override public long getItemId(int position)
    {
        // Row ids are plain positions, so they do not follow an item when a different list is
        // shown.
        return position;
    }

    @Override public View getView(int position, View v, ViewGroup parent)
    {
        DownlineViewHolder viewHolder;
        if(v == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.downline_list_adapter, parent, false);
            // As in the fragment, id tracks the current lookup so the exception names the first
            // missing view.
            int id = R.id.contentLayout;
            // Left by break once every row view is found; otherwise the missing id is reported
            bind:
            {
                LinearLayout contentLayout = view.findViewById(id);
                if(contentLayout != null)
                {
                    id = R.id.contentText1;
                    TextView contentText1 = view.findViewById(id);
                    if(contentText1 != null)
                    {
                        id = R.id.contentText2;
                        TextView contentText2 = view.findViewById(id);
                        if(contentText2 != null)
                        {
                            id = R.id.contentText3;
                            TextView contentText3 = view.findViewById(id);
                            if(contentText3 != null)
                            {
                                id = R.id.contentText4;
                                TextView contentText4 = view.findViewById(id);
                                if(contentText4 != null)
                                {

                                    binding = new SummaryCardBinding((RelativeLayout) view, contentLayout, contentText1, contentText2,
                                            contentText3, contentText4);
                                    viewHolder = new DownlineViewHolder(binding);
                                    v = viewHolder.rootView;
                                    v.setTag(viewHolder);
                                    break bind;
                                }
                            }
                        }
                    }
                }
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        else
        {
            // A recycled view already carries its holder in its tag, so none of the lookups are
            // repeated.
            viewHolder = (DownlineViewHolder) v.getTag();
        }
        viewHolder.binding.titleText.setText(items.get(position).code);
        viewHolder.binding.subtitleText.setText(items.get(position).username);
        viewHolder.binding.detailText.setText(items.get(position).totalValidStake);
        viewHolder.binding.footerText.setText(items.get(position).totalCommission);

        // Both branches set a background because a recycled row may still carry the other parity's
        // colour; e.g. position 3 gets blue_5 and position 4 becomes transparent.
        if(position % 2 == 1)
        {
            viewHolder.binding.layout.setBackgroundResource(R.color.blue_5);
        }
        else if(position % 2 == 0)
        {
            viewHolder.binding.layout.setBackgroundColor(Color.TRANSPARENT);
        }
        return viewHolder.rootView;
    }

    public static class DownlineViewHolder
    {
        public View rootView;
        public SummaryCardBinding binding;

        public DownlineViewHolder(SummaryCardBinding binding)
        {
            this.rootView = binding.rootLayout;
            this.binding = binding;
        }
    }
}
