package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the bank card list screen: the add row, the card list with its limit prompt and the
 * empty-state layout. Titles, texts and guidelines are taken in layout order but not stored.
 */
public final class FragmentBankCardBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout addBankLayout;
    public final RecyclerView bankCardRecyclerView;
    public final ConstraintLayout noBankCardLayout;
    public final TextView promptTV;
    public final LinearLayout withBankCardLayout;

    /**
     * Only six of the sixteen arguments are kept, and promptTV is the one TextView stored. The
     * root, addBankLayout and noBankCardLayout are all ConstraintLayouts, so their order is
     * checked only by position.
     */
    public FragmentBankCardBinding(ConstraintLayout rootLayout, ConstraintLayout addBankLayout, ImageView addIV, TextView bankAccountTitle1, TextView bankAccountTitle2, RecyclerView bankCardRecyclerView, Guideline guideline1, Guideline guideline2, Guideline guideline3, ConstraintLayout noBankCardLayout, TextView promptTV, TextView textView1, TextView textView2, TextView textView3, TextView titleTV, LinearLayout withBankCardLayout) {
        this.rootLayout = rootLayout;
        this.addBankLayout = addBankLayout;
        this.bankCardRecyclerView = bankCardRecyclerView;
        this.noBankCardLayout = noBankCardLayout;
        this.promptTV = promptTV;
        this.withBankCardLayout = withBankCardLayout;
    }
}
