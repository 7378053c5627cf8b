/*
 * Keeps ten withdraw-form views in public final fields out of twenty-six constructor arguments,
 * and does no lookup of its own. After root, the arguments run in alphabetical order of their
 * names, which fixes where a new view must go.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.lg.Customs.CustomEditText;

/**
 * Holds the withdraw form views; WithdrawFragment finds them and passes them in lookup order.
 */
public final class FragmentWithdrawBinding {
    public final ConstraintLayout root;
    public final ImageView addBankButton;
    public final ConstraintLayout addBankLink;
    public final TextView balanceText;
    public final RecyclerView bankCardRecyclerView;
    public final ImageView confirmBtn;
    public final TextView noticeText;
    public final ConstraintLayout noBankCardLayout;
    public final ConstraintLayout withBankCardLayout;
    public final CustomEditText withdrawAmountET;

    /**
     * Sixteen arguments are accepted and not stored, among them the three guidelines, the five
     * textViews, the titles and the hint. Both noBankCardLayout and withBankCardLayout are kept,
     * so a caller can reach both layouts.
     */
    public FragmentWithdrawBinding(ConstraintLayout root, ImageView addBankBtn, ConstraintLayout addBankLayout, ImageView addIV,
                                   TextView availWithdrawAmount, ConstraintLayout availWithdrawAmountET, TextView availWithdrawAmountTV,
                                   ImageView bankCardIV, RecyclerView bankCardRecyclerView, ImageView confirmBtn, TextView descriptionTV,
                                   Guideline guideline1, Guideline guideline2, Guideline guideline3, LinearLayout linearLayout,
                                   ConstraintLayout noBankCardLayout, TextView textView1, TextView textView2, TextView textView3,
                                   TextView textView4, TextView textView5, TextView titleTV, ConstraintLayout withBankCardLayout,
                                   CustomEditText withdrawAmountET, TextView withdrawAmountHintTV, TextView withdrawAmountTV) {
        this.root = root;
        // Four fields are renamed from their arguments: addBankButton from addBankBtn, addBankLink
        // from addBankLayout, balanceText from availWithdrawAmount, and noticeText from
        // descriptionTV.
        this.addBankButton = addBankBtn;
        this.addBankLink = addBankLayout;
        this.balanceText = availWithdrawAmount;
        this.bankCardRecyclerView = bankCardRecyclerView;
        this.confirmBtn = confirmBtn;
        this.noticeText = descriptionTV;
        this.noBankCardLayout = noBankCardLayout;
        this.withBankCardLayout = withBankCardLayout;
        this.withdrawAmountET = withdrawAmountET;
    }
}
