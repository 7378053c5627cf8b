/*
 * Feeds the commission table list with rebates, one row per Rebate showing its valid stake and
 * rate, and shades rows at odd positions. A ViewHolder kept in each row's tag holds that row's
 * binding, so recycled rows are refilled without binding again.
 */
package app.affiliate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.live.jim.R;

import app.ui.binding.RelativeCardBinding;

import java.util.ArrayList;

public class RebateAdapter extends BaseAdapter {
    /**
     * Points at the binding of the last row inflated; each row uses the binding in its own holder.
     */
    public RelativeCardBinding binding;
    public Context context;
    public ArrayList<Rebate> rebates;

    public RebateAdapter(Context context, ArrayList<Rebate> rebates) {
        this.context = context;
        this.rebates = rebates;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rebates.size();
    }

    @Override
    public Object getItem(int i) {
        return rebates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.commission_table_list_adapter, viewGroup, false);
            binding = RelativeCardBinding.bind(view);
            holder = new ViewHolder(binding);
            holder.rootView = binding.rootLayout;
            // Tagging the returned root view lets the else branch below get the holder back from a
            // recycled view.
            holder.rootView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.binding.titleText.setText(rebates.get(i).validStake);
        holder.binding.subtitleText.setText(rebates.get(i).rate);
        // alternate row background
        if(i % 2 == 1) {
            holder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
        } else if(i % 2 == 0) {
            holder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        return holder.rootView;
    }

    public static class ViewHolder {
        public View rootView;
        public RelativeCardBinding binding;

        public ViewHolder(RelativeCardBinding binding) {
            this.rootView = binding.rootLayout;
            this.binding = binding;
        }
    }
}
