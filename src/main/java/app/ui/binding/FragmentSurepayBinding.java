/*
 * Stores twenty of the Surepay form's views in public final fields, taken from thirty-five
 * constructor arguments. There is no inflate or bind here: a caller finds each view and passes it
 * in the constructor's order. The fifteen views not stored are dropped on return, so they can't be
 * reached through this binding later.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the Surepay deposit form: the method menu, the bank and preset amount lists, the amount and
 * holder name, the promotion spinner with its tip and the submit button. The guidelines and labels
 * are accepted to keep the layout's order and are not stored.
 */
public final class FragmentSurepayBinding {
    /**
     * Each field is assigned once in the constructor and, being final, can't be rebound; the view
     * objects it points to stay mutable.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final RecyclerView headerList;
    public final ImageView imageView;
    public final RecyclerView gridList;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final ConstraintLayout cardLayout;
    public final ImageView previewTipIV;
    public final LinearLayout layoutFour;
    public final EditText inputOne;
    public final EditText holderNameET;
    public final ImageView iconImage;
    public final Spinner spinner;
    public final ImageView closeImage;
    public final ConstraintLayout contentLayout;
    /**
     * Only textFour of the five texts textOne to textFive is kept; the other four are accepted and
     * dropped.
     */
    public final TextView textFour;
    public final RecyclerView itemList;
    public final ConstraintLayout footerLayout;

    /**
     * Runs of the same type sit side by side: three Guidelines, then LinearLayouts in slots ten to
     * thirteen with spareLayout among them, then five TextViews from textOne. A caller that shifts
     * one argument within such a run still compiles but stores the wrong view, for example by
     * passing spareLayout where layoutTwo goes.
     */
    public FragmentSurepayBinding(ConstraintLayout rootLayout, TextView titleText, LinearLayout titleLayout, RecyclerView headerList, ImageView imageView, RecyclerView gridList, Guideline guideline1, Guideline guideline2, Guideline guideline3, LinearLayout layoutOne, LinearLayout spareLayout, LinearLayout layoutTwo, LinearLayout layoutThree, ConstraintLayout cardLayout, ImageView previewTipIV, LinearLayout layoutFour, TextView detailText, EditText inputOne, TextView amountLabel, ConstraintLayout spareLayout2, LinearLayout spareLayout3, EditText holderNameET, TextView holderLabel, ImageView iconImage, Spinner spinner, TextView promotionLabel, ImageView closeImage, ConstraintLayout contentLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, RecyclerView itemList, ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerList = headerList;
        this.imageView = imageView;
        this.gridList = gridList;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.cardLayout = cardLayout;
        this.previewTipIV = previewTipIV;
        this.layoutFour = layoutFour;
        this.inputOne = inputOne;
        this.holderNameET = holderNameET;
        this.iconImage = iconImage;
        this.spinner = spinner;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.textFour = textFour;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
    }
}
