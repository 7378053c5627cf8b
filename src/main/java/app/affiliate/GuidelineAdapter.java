/*
 * ListView adapter for guideline entries. A row is inflated and bound once, its
 * GuidelineViewHolder is kept in the view's tag, and recycled views reuse that holder. Each row
 * shows a running number, the item's title and its content. GuidelineFragment keeps one instance,
 * replaces its items list on reload and calls notifyDataSetChanged, so getCount and getView must
 * read the items field at call time rather than a copy.
 */
package app.affiliate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.GuidelineListAdapterBinding;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.ArrayList;

public class GuidelineAdapter extends BaseAdapter
{
    public Context context;
    public ArrayList<GuidelineItem> items;
    /**
     * Keeps only the last inflated row's binding; each row is filled through the binding held in
     * its own holder.
     */
    public GuidelineListAdapterBinding binding;

    public GuidelineAdapter(Context context, ArrayList<GuidelineItem> items)
    {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getCount()
    {
        // Reads the current items field, which GuidelineFragment may replace between calls.
        return this.items.size();
    }

    @Override public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override public long getItemId(int position)
    {
        return position;
    }

    @Override public View getView(int position, View v, ViewGroup parent)
    {
        GuidelineViewHolder viewHolder;
        if(v == null)
        {
            View view = AppHelper.inflateLayout(parent, R.layout.guideline_list_adapter, parent, false);
            // id tracks the current lookup so the exception names the first view that was not
            // found.
            int id = R.id.contentTV;
            // Left by break once every row view is found; otherwise the missing id is reported
            bind:
            {
                TextView contentTV = view.findViewById(id);
                if(contentTV != null)
                {
                    id = R.id.numberingTV;
                    TextView numberingTV = view.findViewById(id);
                    if(numberingTV != null)
                    {
                        id = R.id.titleLayout;
                        LinearLayout titleLayout = view.findViewById(id);
                        if(titleLayout != null)
                        {
                            id = R.id.titleTV;
                            TextView titleTV = view.findViewById(id);
                            if(titleTV != null)
                            {
                                binding = new GuidelineListAdapterBinding((LinearLayout) view, contentTV, numberingTV, titleLayout, titleTV);
                                viewHolder = new GuidelineViewHolder(binding);
                                v = viewHolder.rootView;
                                v.setTag(viewHolder);
                                break bind;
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
            // A recycled row already carries its holder, so no lookups are repeated.
            viewHolder = (GuidelineViewHolder) v.getTag();
        }
        // Numbering starts at 1. For 1 to 9 the text is built by appending the number to a builder
        // started with "0", so position 4 is built as "0" then "5". From position 9 on, the
        // number, 10 and up, is shown as is.
        int number = position + 1;
        if(number < 10)
        {
            String valueStr = AppHelper.newBuilderWith("0").append(String.valueOf(number)).toString();
            viewHolder.binding.valueText.setText(valueStr);
        }
        else
        {
            String valueStr = String.valueOf(number);
            viewHolder.binding.valueText.setText(valueStr);
        }
        // The item's title goes to footerText and its content to titleText.
        viewHolder.binding.footerText.setText(items.get(position).title);
        viewHolder.binding.titleText.setText(items.get(position).content);

        return viewHolder.rootView;
    }

    public static class GuidelineViewHolder
    {
        public View rootView;
        public GuidelineListAdapterBinding binding;

        public GuidelineViewHolder(GuidelineListAdapterBinding binding)
        {
            this.rootView = binding.rootView;
            this.binding = binding;
        }
    }
}
