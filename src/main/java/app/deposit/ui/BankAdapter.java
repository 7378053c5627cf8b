/*
 * Shows a list of TpayBankInfo entries as selectable tiles in a RecyclerView. onCreateViewHolder
 * inflates list_item_tpay_bank and builds an IconItemBinding by hand, and onBindViewHolder fills
 * it from the entry at that position: logo, name split onto lines, a click listener and the
 * selected look. Selection lives in each entry's selected flag, so whoever changes the flags must
 * notify the adapter before the tiles redraw.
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

import app.games.AppUtils;
import app.ui.binding.IconItemBinding;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
    /**
     * The caller's list itself is kept, not a copy, so changes made to it show once the adapter is
     * notified.
     */
    public ArrayList<TpayBankInfo> items;
    public BankSelectListener listener;
    public Context context;

    public BankAdapter(Context context, ArrayList<TpayBankInfo> items, BankSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout(parent, R.layout.list_item_tpay_bank , parent, false);
        // missingId holds the ID of the view about to be looked up, so when a lookup returns null
        // the nested checks fall through with it and the exception below names the first view that
        // is absent.
        int missingId = R.id.bankIV;
        ImageView bankImage = (ImageView) view.findViewById(R.id.bankIV);
        if (bankImage != null) {
            missingId = R.id.bankListCL;
            ConstraintLayout bankListCL = (ConstraintLayout) view.findViewById(R.id.bankListCL);
            if (bankListCL != null) {
                missingId = R.id.bankListLayout;
                LinearLayout bankListLayout = (LinearLayout) view.findViewById(R.id.bankListLayout);
                if (bankListLayout != null) {
                    missingId = R.id.bankTickIV;
                    ImageView bankTick = (ImageView) view.findViewById(R.id.bankTickIV);
                    if (bankTick != null) {
                        missingId = R.id.eWalletNameTV;
                        TextView nameText = (TextView) view.findViewById(R.id.eWalletNameTV);
                        if (nameText != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // element must be one.
                            IconItemBinding binding = new IconItemBinding((ConstraintLayout) view, bankImage, bankListCL, bankListLayout, bankTick, nameText);
                            return new BankViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(BankViewHolder viewHolder, int position) {
        TpayBankInfo info = items.get(position);

        String imageUrl = info.imageUrl;

        // Entries parsed by TpayBankInfo.parseList get "" for a missing img, so the empty check,
        // not only the null check, is what routes them to the placeholder.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            AppUtils.getInstance().loadImage(info.imageUrl, viewHolder.binding.imageView, context);
        } else {
            viewHolder.binding.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder, null));
        }

        String bankName = info.bankName;
        // replaceAll treats its first argument as a regex and replaces each single space, so
        // "Alpha Beta" shows as two lines and a double space leaves an empty line between the
        // words.
        bankName =  bankName.replaceAll(" ","\n");
        viewHolder.binding.titleText.setText(bankName);

        viewHolder.binding.contentLayout.setOnClickListener(new BankTileClickListener(this,info,position));

        // Both branches set the background and tick visibility because holders are recycled and
        // would otherwise keep the previous entry's look; INVISIBLE rather than GONE keeps the
        // tick's space so the tile size does not change.
        if (info.selected) {
            viewHolder.binding.contentLayout.setBackgroundResource(R.drawable.light_green_rounded_corner_bg);
            viewHolder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.contentLayout.setBackgroundResource(R.color.colorClear);
            viewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
        }
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        public IconItemBinding binding;

        public BankViewHolder(IconItemBinding b) {
            super(b.rootLayout);
            binding = b;
        }
    }

    public interface BankSelectListener {

    }
}
