/*
 * Shows a list of commission transactions, one row per Transaction, with four text fields taken
 * from the item and alternating row backgrounds. getView inflates a row only when it is given no
 * recycled view. It checks that each required child view exists, wraps them in a
 * ThreeLabelCardBinding and keeps that in a view holder stored as the row's tag. Recycled rows get
 * their holder back from that tag. The items list is read directly by getCount, getItem and
 * getView, so changes to it show only after the list is refreshed.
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

import app.ui.binding.ThreeLabelCardBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class CommissionTxnAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Transaction> items;
    public ThreeLabelCardBinding binding;
    public static class CommissionTxnViewHolder {
        public View rootView;
        public ThreeLabelCardBinding binding;

        public CommissionTxnViewHolder(ThreeLabelCardBinding binding) {
            rootView = binding.rootLayout;
            this.binding = binding;
        }
    }

    public CommissionTxnAdapter(Context context, ArrayList<Transaction> items) {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the index and change when items are
        // inserted or removed ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommissionTxnViewHolder holder = null;
        if (convertView == null) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.commission_txn_list_adapter, parent, false);
            // id always holds the last ID looked up, so when a lookup fails the exception below
            // names the first missing view.
            int id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout != null) {
                id = R.id.contentText1;
                TextView contentText1 = rootView.findViewById(id);
                if (contentText1 != null) {
                    id = R.id.contentText2;
                    TextView contentText2 = rootView.findViewById(id);
                    if (contentText2 != null) {
                        id = R.id.contentText3;
                        TextView contentText3 = rootView.findViewById(id);
                        if (contentText3 != null) {
                            id = R.id.contentText4;
                            TextView contentText4 = rootView.findViewById(id);
                            if (contentText4 != null) {
                                binding = new ThreeLabelCardBinding((RelativeLayout) rootView, contentLayout, contentText1, contentText2, contentText3, contentText4);
                                holder = new CommissionTxnViewHolder(binding);
                                convertView = holder.rootView;
                                // The holder is stored on the row so a later call that receives
                                // this view as convertView can skip all the lookups.
                                binding.rootLayout.setTag(holder);
                            }
                        }
                    }
                }
            }

            // holder stays null when a required view is missing from the layout
            if (holder == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: "
                        .concat(missingId));
            }

        }else {
            holder = (CommissionTxnViewHolder) convertView.getTag();
        }

        holder.binding.titleText.setText(items.get(position).trxDate);
        holder.binding.firstText.setText(items.get(position).code);
        holder.binding.secondText.setText(items.get(position).type);
        holder.binding.thirdText.setText(items.get(position).amount);

        // Odd positions get the tinted background, e.g. position 3 gives 3 % 2 = 1. Even positions
        // are reset to transparent because a recycled row may still carry the tint from an odd
        // position.
        if (position % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);

        } else if (position % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }


}
