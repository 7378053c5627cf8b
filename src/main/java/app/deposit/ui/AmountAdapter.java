/*
 * Shows a list of AmountItem rows in a RecyclerView, each with its label, a highlighted background
 * and a tick when it is selected. onCreateViewHolder inflates the row layout, checks that its
 * three required views exist and wraps them in an ItemRowBinding. onBindViewHolder fills a holder
 * from the item at its position and attaches a ListItemClickListener built from this adapter, the
 * item and the position. The constructor keeps the caller's list by reference, so the owner's
 * edits to it appear after a notify call.
 */
package app.deposit.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemRowBinding;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.ArrayList;

public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {
    public AmountSelectListener listener;
    public ArrayList<AmountItem> amounts;

    public AmountAdapter(Context context, ArrayList<AmountItem> amounts, AmountSelectListener listener) {
        this.amounts = amounts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    @Override
    public void onBindViewHolder(AmountViewHolder viewHolder, int position) {
        final AmountItem amount = amounts.get(position);
        viewHolder.binding.titleText.setText(amount.label);
        // A new listener is set on every bind because a holder is reused for other positions, and
        // each listener keeps the position it was bound with.
        viewHolder.binding.contentLayout.setOnClickListener(new ListItemClickListener(this, amount, position));

        // Both branches set the background and the tick, since a recycled holder may still show an
        // earlier item's selected look; INVISIBLE, unlike GONE, keeps the tick's space so the
        // label does not shift.
        if (amount.selected) {
            viewHolder.binding.contentLayout.setBackgroundResource(R.drawable.light_green_rounded_corner_bg);
            viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.contentLayout.setBackgroundResource(R.color.colorClear);
            viewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout(parent, R.layout.list_item_amount_range, parent, false);
        // missingId always holds the ID about to be looked up, so the exception below names the
        // first absent view; e.g. if amountTV is missing, the message names amountTV and
        // amountTickIV is never checked.
        int missingId = R.id.amountListLayout;
        LinearLayout amountListLayout = (LinearLayout) view.findViewById(R.id.amountListLayout);
        if (amountListLayout != null) {
            missingId = R.id.amountTV;
            TextView amountText = (TextView) view.findViewById(R.id.amountTV);
            if (amountText != null) {
                missingId = R.id.amountTickIV;
                ImageView amountTick = (ImageView) view.findViewById(R.id.amountTickIV);
                if (amountTick != null) {
                    // The inflated root must be a ConstraintLayout or this cast throws.
                    ItemRowBinding binding = new ItemRowBinding((ConstraintLayout) view, amountListLayout, amountText, amountTick);
                    return new AmountViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface AmountSelectListener {
        void onItemClick(AmountItem item, int position);
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {
        public ItemRowBinding binding;
        public AmountViewHolder(ItemRowBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
