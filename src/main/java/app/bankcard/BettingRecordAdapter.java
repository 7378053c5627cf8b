/*
 * Feeds a list of BetRecord objects into an AdapterView, one row per record, each row showing
 * seven of the record's fields as text. getView inflates the betting_record_list_adapter layout
 * only when no recycled view is passed in. It then looks up that layout's views into a
 * BettingRecordItemBinding and stores a ViewHolder as the view's tag. A recycled view gets its
 * holder back from that tag, and every row, fresh or recycled, is then filled from the record at
 * its position, with backgrounds alternating by position.
 */
package app.bankcard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jim.R;

import app.ui.binding.BettingRecordItemBinding;

import java.util.ArrayList;

public class BettingRecordAdapter extends BaseAdapter {
    public Context context;
    /**
     * The backing list, held by reference; getCount, getItem and getView all index into it
     * directly, so a position must be below items.size() at the time of the call.
     */
    public ArrayList<BetRecord> items;
    /**
     * Reassigned on every fresh inflation in getView, so after several rows it refers to the last
     * row built, not to any particular position.
     */
    public BettingRecordItemBinding binding;

    public BettingRecordAdapter(Context context, ArrayList<BetRecord> items) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    //adapter count(设置总共有多少个item)
    @Override
    public int getCount() {
        return items.size();
    }

    //current item(当前项，整个对象)
    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    //id(位置ID)
    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id follows the slot rather than the record
        // if the list is reordered.
        return position;
    }

    //convertView(设置item视图)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null unless every lookup below succeeds; the check after the lookups relies on
        // that.
        ViewHolder holder = null;
        if (convertView == null) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.betting_record_list_adapter, parent, false);
            // id of the view being looked up, reported if it is missing
            int missingId = R.id.contentLayout;
            // Each lookup first sets missingId to the id it is about to check, so when a view is
            // absent the exception names that view; for example, with contentText3 missing,
            // missingId is contentText3 when the chain stops.
            LinearLayout contentLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
            if (contentLayout != null) {
                missingId = R.id.contentText1;
                TextView contentText1 = (TextView) itemView.findViewById(R.id.contentText1);
                if (contentText1 != null) {
                    missingId = R.id.contentText2;
                    TextView contentText2 = (TextView) itemView.findViewById(R.id.contentText2);
                    if (contentText2 != null) {
                        missingId = R.id.contentText3;
                        TextView contentText3 = (TextView) itemView.findViewById(R.id.contentText3);
                        if (contentText3 != null) {
                            missingId = R.id.contentText4;
                            TextView contentText4 = (TextView) itemView.findViewById(R.id.contentText4);
                            if (contentText4 != null) {
                                missingId = R.id.contentText5;
                                TextView contentText5 = (TextView) itemView.findViewById(R.id.contentText5);
                                if (contentText5 != null) {
                                    missingId = R.id.contentText6;
                                    TextView contentText6 = (TextView) itemView.findViewById(R.id.contentText6);
                                    if (contentText6 != null) {
                                        missingId = R.id.contentText7;
                                        TextView contentText7 = (TextView) itemView.findViewById(R.id.contentText7);
                                        if (contentText7 != null) {
                                            binding = new BettingRecordItemBinding((RelativeLayout) itemView, contentLayout,
                                                    contentText1, contentText2, contentText3, contentText4, contentText5,
                                                    contentText6, contentText7);
                                            holder = new ViewHolder(binding);
                                            // The tag lets a recycled convertView hand back this
                                            // holder without repeating the eight lookups.
                                            holder.rootView.setTag(holder);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (holder == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
        } else {
            // Assumes convertView was produced by this method, since only those views carry a
            // ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }

        // Seven fields are copied into the seven text views in column order; this runs for fresh
        // and recycled rows alike, so a reused row never keeps the previous record's text.
        holder.binding.contentText1.setText(items.get(position).betDate);
        holder.binding.contentText2.setText(items.get(position).platformName);
        holder.binding.contentText3.setText(items.get(position).gameName);
        holder.binding.contentText4.setText(items.get(position).betNo);
        holder.binding.contentText5.setText(items.get(position).stake);
        holder.binding.contentText6.setText(items.get(position).validStake);
        holder.binding.contentText7.setText(items.get(position).winLoss);
        // Odd positions get the blue_5 colour resource and even ones are reset to transparent;
        // both branches are needed because a recycled row may carry the other background. Position
        // 3 gives 3 % 2 = 1, so blue; position 4 gives 0, so transparent.
        if (position % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        } else if (position % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        return holder.rootView;
    }

    /**
     * Pairs a row's binding with its root view so the row can be rebound from its tag.
     */
    public static class ViewHolder {

        public BettingRecordItemBinding binding;
        public View rootView;

        public ViewHolder(BettingRecordItemBinding binding) {
            this.rootView = binding.root;
            this.binding = binding;
        }
    }
}
