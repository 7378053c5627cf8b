/*
 * Shows a list of BankCard rows in a RecyclerView. onCreateViewHolder inflates the row layout,
 * checks each required child view in turn and wraps them in a CardItemBinding held by
 * BankCardViewHolder. onBindViewHolder fills a row from cards and attaches a
 * CardSelectClickListener carrying this adapter, the card and its position. The cards list is kept
 * by reference, so changes show only after notifyDataSetChanged, which updateCards calls.
 */
package app.bankcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.ui.binding.CardItemBinding;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.ArrayList;

public class BankCardAdapter extends RecyclerView.Adapter {
    /**
     * BankCardsFragment passes itself here as the selection receiver.
     */
    public BankCardSelectListener listener;
    public ArrayList<BankCard> cards;
    public Context context;

    public BankCardAdapter(Context context, ArrayList<BankCard> cards, BankCardSelectListener listener) {
        this.cards = cards;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelper.inflateLayout(parent, R.layout.list_item_bank_card, parent, false);
        // missingId always holds the ID being looked up next, so when a lookup returns null the
        // thrown message names exactly that view.
        int missingId = R.id.bankAcccountNameTV;
        TextView bankAccountNameTV = (TextView) view.findViewById(R.id.bankAcccountNameTV);
        if (bankAccountNameTV != null) {
            missingId = R.id.bankAcccountTitleTV;
            TextView bankAccountTitleTV = (TextView) view.findViewById(R.id.bankAcccountTitleTV);
            if (bankAccountTitleTV != null) {
                missingId = R.id.bankAccountIV;
                ImageView bankAccountIV = (ImageView) view.findViewById(R.id.bankAccountIV);
                if (bankAccountIV != null) {
                    missingId = R.id.bankAccountLayout;
                    ConstraintLayout bankAccountLayout = (ConstraintLayout) view.findViewById(R.id.bankAccountLayout);
                    if (bankAccountLayout != null) {
                        missingId = R.id.bankAccountNoTV;
                        TextView bankAccountNoTV = (TextView) view.findViewById(R.id.bankAccountNoTV);
                        if (bankAccountNoTV != null) {
                            // The row's root view is cast to RelativeLayout and passed to
                            // CardItemBinding twice; a root of another type throws
                            // ClassCastException here instead of the missing-view error.
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            missingId = R.id.selected_iv;
                            ImageView selectedIV = (ImageView) view.findViewById(R.id.selected_iv);
                            if (selectedIV != null) {
                                CardItemBinding binding = new CardItemBinding(rootLayout, bankAccountNameTV, bankAccountTitleTV,
                                        bankAccountIV, bankAccountLayout, bankAccountNoTV, rootLayout, selectedIV);
                                return new BankCardViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The cast holds because onCreateViewHolder returns only BankCardViewHolder instances.
        final BankCardViewHolder itemHolder = (BankCardViewHolder) holder;

        final BankCard card = cards.get(pos);
        // The listener gets pos as bound here, then every row is redrawn.
        itemHolder.binding.cardItemLayout.setOnClickListener(new CardSelectClickListener(this, card, pos));

        // The adapter's current context is used for image loading, which is why updateCards
        // replaces it along with the list.
        AppUtils.getInstance().loadImage(card.bankImage, itemHolder.binding.bankAccountIV, context);
        itemHolder.binding.bankAccountTitleTV.setText(card.bankName);
        itemHolder.binding.bankAccountNameTV.setText(card.bankAccountName);
        itemHolder.binding.bankAccountNoTV.setText(card.maskedAccountNumber);

        // Both branches set the background and tick visibility explicitly, because a recycled
        // holder otherwise keeps the look of the row it last showed.
        if (card.highlighted) {
            itemHolder.binding.bankAccountLayout.setBackgroundResource(R.drawable.green_slight_rounded_corner_bg);
            itemHolder.binding.selectedIV.setVisibility(View.VISIBLE);
        } else {
            itemHolder.binding.bankAccountLayout.setBackgroundResource(R.drawable.darkblue_slight_rounded_corner_bg);
            itemHolder.binding.selectedIV.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so a list swapped in through the cards field is
        // counted after the next notify.
        return cards.size();

    }

    /**
     * Swaps in a new card list and redraws every row.
     */
    public void updateCards(Context context, ArrayList<BankCard> cards) {
        // context is replaced as well as cards, because onBindViewHolder passes it to loadImage
        // for every row.
        this.context = context;
        this.cards = cards;
        notifyDataSetChanged();
    }

    public interface BankCardSelectListener {
        /**
         * pos is the adapter position at bind time.
         */
        void onCardSelected(BankCard card, int pos);
    }

    /**
     * Non-static inner class, so every holder keeps a reference to its enclosing adapter.
     */
    public class BankCardViewHolder extends RecyclerView.ViewHolder {
        public CardItemBinding binding;

        public BankCardViewHolder(CardItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;

        }
    }


}
