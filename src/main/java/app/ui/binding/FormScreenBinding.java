/*
 * Stores the views of the Hpay deposit form as the caller passes them in; it performs no inflation
 * or lookup itself. The constructor takes thirty-five positional parameters and keeps eighteen of
 * them, so callers must match the layout's order exactly, even for the arguments that are dropped.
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
 * Holds the Hpay deposit form: the method menu, the channel and preset amount lists, the amount,
 * the promotion spinner and the submit button. The guidelines and labels are accepted to keep the
 * layout's order and are not stored.
 */
public final class FormScreenBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final RecyclerView listOne;
    public final ImageView iconOne;
    public final RecyclerView listTwo;
    /**
     * cardLayout, formLayout and bottomLayout are three distinct ConstraintLayouts, apart from
     * rootLayout.
     */
    public final ConstraintLayout cardLayout;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final ConstraintLayout formLayout;
    public final LinearLayout panelFour;
    /**
     * inputOne is stored, while inputTwo, the second EditText parameter, is dropped.
     */
    public final EditText inputOne;
    public final ImageView iconTwo;
    /**
     * spinner is the only Spinner the constructor accepts.
     */
    public final Spinner spinner;
    public final ImageView iconThree;
    /**
     * labelEight is the only one of the nine parameters labelOne to labelNine that is kept as a
     * field.
     */
    public final TextView labelEight;
    public final RecyclerView listThree;
    public final ConstraintLayout bottomLayout;

    /**
     * Besides the guidelines and labels, the dropped parameters are titleLayout, spareLayout,
     * spareImage, spareLayout2, spareLayout3 and inputTwo. Many neighbouring parameters share a
     * type, so a shifted argument still compiles and lands in the wrong field.
     */
    public FormScreenBinding(ConstraintLayout rootLayout, TextView titleText, LinearLayout titleLayout, RecyclerView listOne, ImageView iconOne, RecyclerView listTwo, Guideline guideline1, Guideline guideline2, Guideline guideline3, ConstraintLayout cardLayout, LinearLayout panelOne, LinearLayout spareLayout, LinearLayout panelTwo, LinearLayout panelThree, ConstraintLayout formLayout, ImageView spareImage, LinearLayout panelFour, TextView labelOne, EditText inputOne, TextView labelTwo, ConstraintLayout spareLayout2, LinearLayout spareLayout3, EditText inputTwo, TextView labelThree, ImageView iconTwo, Spinner spinner, TextView labelFour, ImageView iconThree, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, RecyclerView listThree, ConstraintLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.listOne = listOne;
        this.iconOne = iconOne;
        this.listTwo = listTwo;
        this.cardLayout = cardLayout;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.formLayout = formLayout;
        this.panelFour = panelFour;
        this.inputOne = inputOne;
        this.iconTwo = iconTwo;
        this.spinner = spinner;
        this.iconThree = iconThree;
        this.labelEight = labelEight;
        this.listThree = listThree;
        this.bottomLayout = bottomLayout;
    }
}
