/*
 * RecyclerView adapter that draws a row of reward boxes joined by a progress bar, one box per JSON
 * object in items. onCreateViewHolder inflates and binds each item view and throws if the layout
 * lacks any expected child. onBindViewHolder reads the object's flags and required amount to
 * choose the box image, the collected marker and the amount text. It then picks which bar segment
 * to show and whether userAmount has reached that box. An uncollected payout box gets a
 * RewardClaimClickListener built from this adapter, the item and its position.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconBarBinding;

import com.live.jim.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardBoxAdapter extends RecyclerView.Adapter {
    /**
     * One JSON object per box, each needing booleans isPayout, isCollected and isNextLevel and a
     * numeric string required_amount.
     */
    public JSONArray items;
    public BoxClickListener listener;
    /**
     * Compared with each box's required amount to choose the filled or the plain bar segment.
     */
    public double userAmount;

    public RewardBoxAdapter(Context context, JSONArray results, double amount, BoxClickListener boxClickListener) {
        items = results;
        listener = boxClickListener;
        userAmount = amount;
    }

    public class BoxViewHolder extends RecyclerView.ViewHolder {
        public IconBarBinding binding;

        public BoxViewHolder(IconBarBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reward_box, parent, false);
        // missingId names the view about to be looked up, so the exception below reports the first
        // one the layout lacks.
        int missingId = R.id.barIV;
        ImageView barStart = (ImageView) view.findViewById(R.id.barIV);
        if (barStart != null) {
            missingId = R.id.barIV2;
            ImageView barMiddle = (ImageView) view.findViewById(R.id.barIV2);
            if (barMiddle != null) {
                missingId = R.id.barIV3;
                ImageView barEnd = (ImageView) view.findViewById(R.id.barIV3);
                if (barEnd != null) {
                    missingId = R.id.barLayout;
                    ConstraintLayout barLayout = (ConstraintLayout) view.findViewById(R.id.barLayout);
                    if (barLayout != null) {
                        missingId = R.id.chestIV;
                        ImageView chest = (ImageView) view.findViewById(R.id.chestIV);
                        if (chest != null) {
                            missingId = R.id.collectedIV;
                            ImageView collectedIcon = (ImageView) view.findViewById(R.id.collectedIV);
                            if (collectedIcon != null) {
                                missingId = R.id.itemViewLL;
                                ConstraintLayout itemLayout = (ConstraintLayout) view.findViewById(R.id.itemViewLL);
                                if (itemLayout != null) {
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's top element must be one.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    missingId = R.id.textView;
                                    TextView amountText = (TextView) view.findViewById(R.id.textView);
                                    if (amountText != null) {
                                        IconBarBinding binding = new IconBarBinding(rootLayout, barStart, barMiddle,
                                                barEnd, barLayout, chest, collectedIcon, itemLayout, rootLayout,
                                                amountText);
                                        return new BoxViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoxViewHolder viewHolder = (BoxViewHolder) holder;

        try {
            // getJSONObject, getBoolean and getString throw when a key is missing or has the wrong
            // type, and parseDouble throws on a non-numeric amount; the row then keeps whatever
            // views were already set, from this bind or an earlier one.
            JSONObject item = items.getJSONObject(position);
            boolean isPayout = item.getBoolean("isPayout");
            boolean isCollected = item.getBoolean("isCollected");
            boolean isNextLevel = item.getBoolean("isNextLevel");
            double amount = Double.parseDouble(item.getString("required_amount"));

            // Formatted with two decimals in the default locale; example: "250" parses to 250.0
            // and shows as "250.00".
            viewHolder.binding.titleText.setText(String.format("%.2f", amount));
            // A collected payout box shows the open image and hides the amount; an uncollected one
            // is clickable to claim, and no other box keeps a listener from an earlier position.
            viewHolder.binding.imageFour.setOnClickListener(null);
            if (isPayout) {
                if (isCollected) {
                    viewHolder.binding.imageFour.setImageResource(R.drawable.box_open);
                    viewHolder.binding.imageFive.setVisibility(View.VISIBLE);
                    viewHolder.binding.titleText.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.binding.imageFour.setImageResource(R.drawable.box_selected);
                    viewHolder.binding.imageFive.setVisibility(View.INVISIBLE);
                    viewHolder.binding.titleText.setVisibility(View.VISIBLE);
                    // The click listener is only set here; it was cleared above for every other box.
                    viewHolder.binding.imageFour.setOnClickListener(new RewardClaimClickListener(this, item, position));
                }
            } else {

                // Non-payout boxes hide the collected marker and show the amount; the next level's
                // box gets the lit image and every other one the closed image.
                viewHolder.binding.imageFive.setVisibility(View.INVISIBLE);
                viewHolder.binding.titleText.setVisibility(View.VISIBLE);
                if (isNextLevel) {
                    viewHolder.binding.imageFour.setImageResource(R.drawable.box_light);
                }else {
                    viewHolder.binding.imageFour.setImageResource(R.drawable.box_close);
                }
            }

            // One of the three bar segments is visible per row: the start piece at position 0, the
            // end piece at the last position and the middle piece elsewhere; with a single box,
            // position 0 wins and only the start piece shows.
            if (position == 0) {
                viewHolder.binding.imageOne.setVisibility(View.VISIBLE);
                viewHolder.binding.imageTwo.setVisibility(View.INVISIBLE);
                viewHolder.binding.imageThree.setVisibility(View.INVISIBLE);

                // Example: with userAmount 250 and amounts 100, 200 and 300, the first two rows
                // show filled segments and the third the plain one, since 250 is below 300.
                if (userAmount >= amount)
                    viewHolder.binding.imageOne.setImageResource(R.drawable.bar_start_selected);
                else
                    viewHolder.binding.imageOne.setImageResource(R.drawable.bar_start);
            } else if (position == items.length() - 1) {
                viewHolder.binding.imageOne.setVisibility(View.INVISIBLE);
                viewHolder.binding.imageTwo.setVisibility(View.INVISIBLE);
                viewHolder.binding.imageThree.setVisibility(View.VISIBLE);

                if (userAmount >= amount)
                    viewHolder.binding.imageThree.setImageResource(R.drawable.bar_end_selected);
                else
                    viewHolder.binding.imageThree.setImageResource(R.drawable.bar_end);
            } else {
                viewHolder.binding.imageOne.setVisibility(View.INVISIBLE);
                viewHolder.binding.imageTwo.setVisibility(View.VISIBLE);
                viewHolder.binding.imageThree.setVisibility(View.INVISIBLE);

                if (userAmount >= amount)
                    viewHolder.binding.imageTwo.setImageResource(R.drawable.bar_selected);
                else
                    viewHolder.binding.imageTwo.setImageResource(R.drawable.bar);
            }

        } catch (Exception e) {
            // A bad item is only printed here and is not reported to the user.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its length is read directly.
        return items.length();
    }

    public interface BoxClickListener {

    }
}
