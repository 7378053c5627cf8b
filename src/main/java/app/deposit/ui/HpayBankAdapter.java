/*
 * Shows Hpay banks as a RecyclerView list of tiles, each with a logo, a name broken onto one line
 * per word, and a tick shown only on the selected bank. The adapter reads the selection from each
 * HpayBankInfo's selected flag. Every bound tile gets a fresh HpayBankClickListener carrying the
 * adapter, the item and its position, so a change in selection shows on the next rebind.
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

import com.live.jim.R;

import java.util.ArrayList;

import app.games.AppUtils;
import app.ui.binding.IconItemBinding;
import app.util.AppHelper;

public class HpayBankAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<HpayBankInfo> items;
    public OnBankSelectedListener listener;

    public HpayBankAdapter(Context context, ArrayList<HpayBankInfo> items, OnBankSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout ( parent, R.layout.list_item_hpay_bank,parent, false );
        // 필수 뷰가 없으면 해당 ID 이름과 함께 예외 발생
        int missingId = R.id.bankIV;
        ImageView bankIV = (ImageView) view.findViewById(R.id.bankIV);
        if (bankIV != null) {
            missingId = R.id.bankListCL;
            ConstraintLayout bankListCL = (ConstraintLayout) view.findViewById(R.id.bankListCL);
            if (bankListCL != null) {
                missingId = R.id.bankListLayout;
                LinearLayout bankListLayout = (LinearLayout) view.findViewById(R.id.bankListLayout);
                if (bankListLayout != null) {
                    missingId = R.id.bankTickIV;
                    ImageView bankTickIV = (ImageView) view.findViewById(R.id.bankTickIV);
                    if (bankTickIV != null) {
                        missingId = R.id.eWalletNameTV;
                        TextView eWalletNameTV = (TextView) view.findViewById(R.id.eWalletNameTV);
                        if (eWalletNameTV != null) {
                            IconItemBinding listItemBinding = new IconItemBinding((ConstraintLayout) view, bankIV,
                                    bankListCL, bankListLayout, bankTickIV, eWalletNameTV);
                            return new BankViewHolder(listItemBinding);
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
        BankViewHolder bankViewHolder = (BankViewHolder)holder;
        HpayBankInfo item = items.get(position);
        // Blank or absent URLs show the placeholder drawable; because views are recycled, the
        // image must be set on both paths or a reused tile would keep the previous bank's logo.
        if(item.imageUrl != null && !item.imageUrl.isEmpty()) {
            AppUtils.getInstance().loadImage(item.imageUrl, bankViewHolder.binding.imageView, context);
        } else {
            bankViewHolder.binding.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder, null));
        }
        // Each space becomes a line break, so a name like "North River Bank" is drawn on three
        // lines.
        String text = item.bankName.replaceAll(" ","\n");
        bankViewHolder.binding.titleText.setText(text);
        bankViewHolder.binding.contentLayout.setOnClickListener(new HpayBankClickListener(this, item, position));
        // Both branches set the background and the tick, since a recycled view carries the last
        // bound item's look; INVISIBLE rather than GONE keeps the tick's space in the layout.
        if (item.selected) {
            bankViewHolder.binding.contentLayout.setBackgroundResource(R.drawable.light_green_rounded_corner_bg);
            bankViewHolder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            bankViewHolder.binding.contentLayout.setBackgroundResource(R.color.colorClear);
            bankViewHolder.binding.iconImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        public IconItemBinding binding;
        public BankViewHolder(IconItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public interface OnBankSelectedListener {
    }
}
