/*
 * Groups the views of a large form panel: three RecyclerViews, name and email inputs with labels,
 * a type spinner, five text fields and several container rows. Nothing here inflates or looks up
 * views. The caller passes all thirty-five in constructor order, and twenty-seven are kept as
 * public final fields. The field set overlaps FragmentTpayBinding's but adds actionRow, actionText
 * and contentLayout, and it has no header, info, phone or bottom fields.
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

public final class DetailPanelBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final RecyclerView itemList;
    public final ImageView imageView;
    public final RecyclerView secondList;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final ConstraintLayout panelLayout;
    public final LinearLayout actionRow;
    public final TextView actionText;
    public final EditText nameInput;
    public final TextView nameLabel;
    public final EditText emailInput;
    public final TextView emailLabel;
    public final ImageView avatarImage;
    public final Spinner typeSpinner;
    public final TextView typeLabel;
    public final ImageView badgeImage;
    public final ConstraintLayout contentLayout;
    public final TextView fieldOne;
    public final TextView fieldTwo;
    public final TextView fieldThree;
    public final TextView fieldFour;
    public final TextView fieldFive;
    public final RecyclerView thirdList;
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are stored without null checks, so a null view gives a null field. The eight
     * dropped ones are spareLayout, spareLayout1 to spareLayout3, the three Guidelines and
     * spareImage. Their slots still have to be filled to keep later positions aligned; for
     * example, rowOne is the tenth argument because the three Guidelines precede it.
     */
    public DetailPanelBinding(ConstraintLayout rootLayout, TextView titleText, LinearLayout spareLayout, RecyclerView itemList, ImageView imageView, RecyclerView secondList, Guideline spareGuide, Guideline spareGuide1, Guideline spareGuide2, LinearLayout rowOne, LinearLayout spareLayout1, LinearLayout rowTwo, LinearLayout rowThree, ConstraintLayout panelLayout, ImageView spareImage, LinearLayout actionRow, TextView actionText, EditText nameInput, TextView nameLabel, ConstraintLayout spareLayout2, LinearLayout spareLayout3, EditText emailInput, TextView emailLabel, ImageView avatarImage, Spinner typeSpinner, TextView typeLabel, ImageView badgeImage, ConstraintLayout contentLayout, TextView fieldOne, TextView fieldTwo, TextView fieldThree, TextView fieldFour, TextView fieldFive, RecyclerView thirdList, ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.imageView = imageView;
        this.secondList = secondList;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.panelLayout = panelLayout;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        // emailInput is the second EditText argument and nameInput the first; both are typed
        // EditText, so swapping them at a call site still compiles.
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.avatarImage = avatarImage;
        this.typeSpinner = typeSpinner;
        this.typeLabel = typeLabel;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.thirdList = thirdList;
        this.footerLayout = footerLayout;
    }
}
