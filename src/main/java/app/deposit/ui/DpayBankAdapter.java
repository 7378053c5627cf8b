/*
 * Shows a list of bank entries in a RecyclerView as tappable rows, each with an icon, a name split
 * one word per line and a highlight when marked selected. onCreateViewHolder inflates the row
 * layout and builds an IconItemBinding from five looked-up child views, failing with the name of
 * the first one absent. onBindViewHolder then fills that binding from the BankDetail at the bound
 * position. The bank list is kept by reference, so its size and contents are read afresh on every
 * count and bind.
 */
package app.deposit.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

import app.games.AppUtils;
import app.ui.binding.IconItemBinding;
import app.util.AppHelper;

import java.util.ArrayList;

public class DpayBankAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BankDetail> banks;
    public BankClickListener listener;

    public DpayBankAdapter(Context context,ArrayList<BankDetail> banks,BankClickListener listener) {
        this.banks = banks;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list simply shows no rows.
        return banks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a BankViewHolder, whatever
        // the view type.
        BankViewHolder bankViewHolder = (BankViewHolder) holder;
        final BankDetail bankDetail = banks.get(position);

        String imageUrl = bankDetail.imageUrl;
        if ((imageUrl != null) && !imageUrl.isEmpty()) {
            AppUtils.getInstance().loadImage(imageUrl, bankViewHolder.binding.imageView, context);
        } else {
            // A null or empty URL falls back to the bundled placeholder, so a recycled row never
            // keeps an earlier bank's image.
            Drawable drawable = context.getResources().getDrawable(R.drawable.placeholder, null);
            bankViewHolder.binding.imageView.setImageDrawable(drawable);
        }

        // Every space becomes a line break, so "First National Bank" shows on three lines;
        // bankName must be non-null here.
        String bankName = bankDetail.bankName.replaceAll(" ", "\n");
        bankViewHolder.binding.titleText.setText(bankName);

        // A new listener is attached on each bind, capturing this row's entry and the position it
        // had at bind time.
        bankViewHolder.binding.rootLayout.setOnClickListener(new ChannelClickListener(this,bankDetail,position));

        // Both branches set the background and the tick visibility, because a reused row would
        // otherwise keep the previous entry's highlight.
        if (bankDetail.selected){
            bankViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.light_green_rounded_corner_bg);
            bankViewHolder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            bankViewHolder.binding.rootLayout.setBackgroundResource(R.color.colorClear);
            bankViewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout(parent,R.layout.list_item_dpay_bank,parent,false);
        // each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.bankIV;
        ImageView bankIcon = (ImageView) view.findViewById(R.id.bankIV);
        if (bankIcon != null) {
            missingId = R.id.bankListCL;
            ConstraintLayout bankListContainer = (ConstraintLayout) view.findViewById(R.id.bankListCL);
            if (bankListContainer != null) {
                missingId = R.id.bankListLayout;
                LinearLayout bankListLayout = (LinearLayout) view.findViewById(R.id.bankListLayout);
                if (bankListLayout != null) {
                    missingId = R.id.bankTickIV;
                    ImageView tickIcon = (ImageView) view.findViewById(R.id.bankTickIV);
                    if (tickIcon != null) {
                        missingId = R.id.eWalletNameTV;
                        TextView nameText = (TextView) view.findViewById(R.id.eWalletNameTV);
                        if (nameText != null) {
                            // The inflated root must itself be a ConstraintLayout for this cast to
                            // succeed.
                            IconItemBinding binding = new IconItemBinding((ConstraintLayout) view, bankIcon,
                                    bankListContainer, bankListLayout, tickIcon, nameText);
                            return new BankViewHolder(binding);
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so if bankListLayout is absent the message names
        // bankListLayout rather than an earlier view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        public IconItemBinding binding;

        public BankViewHolder(IconItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;

        }
    }

    public interface BankClickListener {
    }
}
