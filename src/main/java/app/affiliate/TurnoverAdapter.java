/*
 * Renders turnover rows (code, username, valid stake, commission) in a list with alternating row
 * backgrounds. getView inflates a row only when no recycled view is offered, and keeps its
 * ViewHolder in the row's tag. Recycled rows reuse the stored bindings and are only refilled.
 */
package app.affiliate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.binding.TextRowBinding;

import com.live.jim.R;

import java.util.ArrayList;

public class TurnoverAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<TurnoverRecord> records;
    /**
     * Binding of the most recently inflated row; each row's own binding lives in its ViewHolder.
     */
    public TextRowBinding binding;

    public TurnoverAdapter(Context context, ArrayList<TurnoverRecord> records) {
        this.context = context;
        this.records = records;

        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since records carry no identifier.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            // convert xml to view object
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.turnover_list_adapter, parent, false);

            // bind data
            binding = TextRowBinding.bind(view);

            viewHolder = new ViewHolder(binding);

            // Storing the holder as the tag lets a recycled convertView skip inflating and binding
            // again.
            viewHolder.rootView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // display
        viewHolder.binding.labelOne.setText(records.get(position).code);
        viewHolder.binding.labelTwo.setText(records.get(position).username);
        viewHolder.binding.labelThree.setText(records.get(position).validStake);
        viewHolder.binding.labelFour.setText(records.get(position).commission);


        // background color
        switch (position % 2){
            case 1:
                viewHolder.binding.contentLayout.setBackgroundResource(R.color.blue_5);
                break;
            case 0:
                viewHolder.binding.contentLayout.setBackgroundColor(Color.TRANSPARENT);
                break;
        }

        return viewHolder.rootView;
    }


    /**
     * Keeps a row's root view next to its binding so both come back from the tag together.
     */
    public static class ViewHolder{
        public View rootView;
        public TextRowBinding binding;

        public ViewHolder(TextRowBinding b) {
            rootView = b.rootLayout;
            binding = b;
        }

    }
}
