/*
 * Shows a list of BankOption rows, each with a logo, a name broken across lines and a tick when
 * selected. onCreateViewHolder inflates the bank row layout, checks five required child views and
 * wraps them in an IconContentBinding. onBindViewHolder fills a holder from the bank at its
 * position and sets a ReloadBankClickListener built from this adapter, the bank and the position.
 * The banks list is kept by reference, so the owner's edits to it appear after a notify call.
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

import app.ui.binding.IconContentBinding;
import app.util.AppHelper;
import app.games.AppUtils;

import com.live.jim.R;

import java.util.ArrayList;

public class ReloadBankAdapter extends RecyclerView.Adapter<ReloadBankAdapter.BankViewHolder> {
    public Context context;
    public BankSelectListener listener;
    public ArrayList<BankOption> banks;

    public ReloadBankAdapter(Context context, ArrayList<BankOption> banks, BankSelectListener listener) {
        this.context = context;
        this.banks = banks;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        final BankOption bank = banks.get(position);
        // A null or empty image falls back to the placeholder drawable, so a reused holder does
        // not keep showing the previous bank's logo when the new bank has none.
        if (bank.image != null && !bank.image.isEmpty()) {
            AppUtils.getInstance().loadImage(bank.image, holder.binding.imageView, context);
        } else {
            holder.binding.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder, null));
        }

        // Each space becomes a line break, e.g. "Big Bank Ltd" shows as three lines; name must not
        // be null here.
        String bankName = bank.name.replaceAll(" ", "\n");
        holder.binding.titleText.setText(bankName);
        // A new listener is bound each time because holders are reused for other positions.
        holder.binding.contentLayout.setOnClickListener(new ReloadBankClickListener(this, bank, position));
        // Both branches set the background and the tick, so a recycled holder never keeps an
        // earlier bank's selected look; INVISIBLE keeps the tick's space.
        if (bank.selected) {
            holder.binding.contentLayout.setBackgroundResource(R.drawable.light_green_rounded_corner_bg);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentLayout.setBackgroundResource(R.color.colorClear);
            holder.binding.iconImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout(parent, R.layout.list_item_suretech_bank, parent, false);
        // missingId is advanced just before each lookup, so the exception names the first absent
        // view, in the order image, bankListCL, bankListLayout, tick, name; later views are not
        // checked.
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
                            // The inflated root must be a ConstraintLayout or this cast throws.
                            IconContentBinding binding = new IconContentBinding((ConstraintLayout) view, bankImage, bankListCL, bankListLayout, bankTick, nameText);
                            return new BankViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface BankSelectListener {

    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        public IconContentBinding binding;
        public BankViewHolder(IconContentBinding binding) {
            // The holder's item view is the binding's root layout.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
