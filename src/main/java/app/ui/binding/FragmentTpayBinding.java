/*
 * Inflates the Tpay fragment layout and maps its views into public fields, and getRoot hands back
 * the root. inflate passes the root, forty-two Views.require lookups and the root again to the
 * constructor, all by position. The constructor keeps thirty of the forty-four arguments. Field
 * names do not follow the layout ids, so the argument order in inflate is the only record of which
 * view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the Tpay form with three lists, name, email and phone inputs, a type spinner, five text
 * fields, a footer and a bottom layout.
 */
public final class FragmentTpayBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Holds R.id.PMSelection.
     */
    public final TextView titleText;
    /**
     * Holds amountRecyclerView; by position, secondList holds bankRecyclerView and thirdList holds
     * topMenuLV.
     */
    public final RecyclerView itemList;
    public final ImageView imageView;
    public final RecyclerView secondList;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    /**
     * Holds noBankCardLayout.
     */
    public final ConstraintLayout panelLayout;
    /**
     * Holds phoneCodeTV.
     */
    public final TextView headerText;
    /**
     * Holds the EditText with id phoneNumberET; phoneNumberTV goes into nameLabel.
     */
    public final EditText nameInput;
    public final TextView nameLabel;
    /**
     * Holds promoDetailsLayout, with promoDetailsTV in infoText; promoDetailsIcon fills the
     * unstored spareImage slot.
     */
    public final LinearLayout infoRow;
    public final TextView infoText;
    /**
     * Holds reloadAmountET, with reloadAmountTV in emailLabel.
     */
    public final EditText emailInput;
    public final TextView emailLabel;
    /**
     * Holds reloadPinET, with reloadPinTV in phoneLabel.
     */
    public final EditText phoneInput;
    public final TextView phoneLabel;
    /**
     * Holds reloadPromotionDropdownIV; typeSpinner and typeLabel take reloadPromotionSpinner and
     * reloadPromotionTV.
     */
    public final ImageView avatarImage;
    public final Spinner typeSpinner;
    public final TextView typeLabel;
    /**
     * Holds the view with id submitBtn, typed as an ImageView.
     */
    public final ImageView badgeImage;
    /**
     * fieldOne to fieldFive hold textView1 to textView5 in order.
     */
    public final TextView fieldOne;
    public final TextView fieldTwo;
    public final TextView fieldThree;
    public final TextView fieldFour;
    public final TextView fieldFive;
    public final RecyclerView thirdList;
    /**
     * Holds tpayLayout.
     */
    public final ConstraintLayout footerLayout;
    /**
     * When built by inflate this is the same object as rootLayout, because the root view is passed
     * again for this last slot.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * Fourteen arguments are dropped: six Guidelines, seven spare layouts and spareImage. Each
     * still occupies its slot, so adding or removing a view means editing both this list and
     * inflate at the same index.
     */
    public FragmentTpayBinding(ConstraintLayout rootLayout, ConstraintLayout spareLayout, TextView titleText, LinearLayout spareLayout1, RecyclerView itemList, ImageView imageView, RecyclerView secondList, Guideline spareGuide, Guideline spareGuide1, Guideline spareGuide2, Guideline spareGuide3, Guideline spareGuide4, Guideline spareGuide5, LinearLayout rowOne, LinearLayout spareLayout2, LinearLayout rowTwo, LinearLayout rowThree, ConstraintLayout panelLayout, TextView headerText, EditText nameInput, LinearLayout spareLayout3, TextView nameLabel, ImageView spareImage, LinearLayout infoRow, TextView infoText, EditText emailInput, TextView emailLabel, ConstraintLayout spareLayout4, ConstraintLayout spareLayout5, LinearLayout spareLayout6, EditText phoneInput, TextView phoneLabel, ImageView avatarImage, Spinner typeSpinner, TextView typeLabel, ImageView badgeImage, TextView fieldOne, TextView fieldTwo, TextView fieldThree, TextView fieldFour, TextView fieldFive, RecyclerView thirdList, ConstraintLayout footerLayout, ConstraintLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.imageView = imageView;
        this.secondList = secondList;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.panelLayout = panelLayout;
        this.headerText = headerText;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.infoRow = infoRow;
        this.infoText = infoText;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.avatarImage = avatarImage;
        this.typeSpinner = typeSpinner;
        this.typeLabel = typeLabel;
        this.badgeImage = badgeImage;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.thirdList = thirdList;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * When built by inflate, this returns the same object as bottomLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent and attachToParent go straight to LayoutInflater.inflate, and the returned view is
     * cast to ConstraintLayout for both root slots.
     */
    public static FragmentTpayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_tpay, parent, attachToParent);
        return new FragmentTpayBinding((ConstraintLayout) view,
                Views.require(view, R.id.PMLayout),
                Views.require(view, R.id.PMSelection),
                Views.require(view, R.id.PMTitleLayout),
                Views.require(view, R.id.amountRecyclerView),
                Views.require(view, R.id.bankCardIV),
                Views.require(view, R.id.bankRecyclerView),
                Views.require(view, R.id.guideline1),
                Views.require(view, R.id.guideline2),
                Views.require(view, R.id.guideline3),
                Views.require(view, R.id.guideline4),
                Views.require(view, R.id.guideline5),
                Views.require(view, R.id.guideline6),
                Views.require(view, R.id.layout1),
                Views.require(view, R.id.layout2),
                Views.require(view, R.id.layout3),
                Views.require(view, R.id.layout4),
                Views.require(view, R.id.noBankCardLayout),
                Views.require(view, R.id.phoneCodeTV),
                Views.require(view, R.id.phoneNumberET),
                Views.require(view, R.id.phoneNumberLayout),
                Views.require(view, R.id.phoneNumberTV),
                Views.require(view, R.id.promoDetailsIcon),
                Views.require(view, R.id.promoDetailsLayout),
                Views.require(view, R.id.promoDetailsTV),
                Views.require(view, R.id.reloadAmountET),
                Views.require(view, R.id.reloadAmountTV),
                Views.require(view, R.id.reloadDetailFormLayout),
                Views.require(view, R.id.reloadDetailLayout),
                Views.require(view, R.id.reloadDetailTitleLayout),
                Views.require(view, R.id.reloadPinET),
                Views.require(view, R.id.reloadPinTV),
                Views.require(view, R.id.reloadPromotionDropdownIV),
                Views.require(view, R.id.reloadPromotionSpinner),
                Views.require(view, R.id.reloadPromotionTV),
                Views.require(view, R.id.submitBtn),
                Views.require(view, R.id.textView1),
                Views.require(view, R.id.textView2),
                Views.require(view, R.id.textView3),
                Views.require(view, R.id.textView4),
                Views.require(view, R.id.textView5),
                Views.require(view, R.id.topMenuLV),
                Views.require(view, R.id.tpayLayout),
                (ConstraintLayout) view);
    }
}
