/*
 * Keeps the views of one bank card row as the caller passes them in: the account name, title,
 * number and icon, the account layout and the selection mark.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one bank card row; the relative root is also the clickable card layout.
 */
public final class CardItemBinding {
    public final RelativeLayout rootLayout;
    public final TextView bankAccountNameTV;
    public final TextView bankAccountTitleTV;
    public final ImageView bankAccountIV;
    public final ConstraintLayout bankAccountLayout;
    public final TextView bankAccountNoTV;
    /**
     * cardItemLayout is a separate field from rootLayout; the constructor stores whichever two
     * RelativeLayouts it gets and doesn't require them to be the same object.
     */
    public final RelativeLayout cardItemLayout;
    public final ImageView selectedIV;

    public CardItemBinding(RelativeLayout rootLayout, TextView bankAccountNameTV, TextView bankAccountTitleTV, ImageView bankAccountIV, ConstraintLayout bankAccountLayout, TextView bankAccountNoTV, RelativeLayout cardItemLayout, ImageView selectedIV) {
        this.rootLayout = rootLayout;
        this.bankAccountNameTV = bankAccountNameTV;
        this.bankAccountTitleTV = bankAccountTitleTV;
        this.bankAccountIV = bankAccountIV;
        this.bankAccountLayout = bankAccountLayout;
        this.bankAccountNoTV = bankAccountNoTV;
        this.cardItemLayout = cardItemLayout;
        this.selectedIV = selectedIV;
    }
}
