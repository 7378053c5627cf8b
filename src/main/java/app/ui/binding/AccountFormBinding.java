/*
 * Gives typed access to the views of the fragment_bank_deposit layout. The static inflate method
 * inflates that layout, calls Views.require for fifty-seven child ids and passes the results, with
 * the root first, by position to the constructor. Field names follow the constructor parameters
 * rather than the ids, so each field below names the id it is filled from in inflate. Every field
 * is final and is set exactly once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.live.jim.R;

public final class AccountFormBinding {
  /**
   * Filled with the view that inflate gets back from LayoutInflater, cast to ConstraintLayout;
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from R.id.bankTitleTV in inflate.
   */
  @NonNull
  public final TextView nameLabel;

  /**
   * Filled from R.id.bankNameTV in inflate.
   */
  @NonNull
  public final TextView emailLabel;

  /**
   * Filled from R.id.accountTitleTV in inflate.
   */
  @NonNull
  public final TextView phoneLabel;

  /**
   * Filled from R.id.accountNoTV in inflate.
   */
  @NonNull
  public final TextView addressLabel;

  /**
   * Filled from R.id.bankCardIV in inflate.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from R.id.bankDropdownIV in inflate.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from R.id.companyBankSpinner in inflate.
   */
  @NonNull
  public final Spinner countrySpinner;

  /**
   * Filled from R.id.accountLabelTV in inflate.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Filled from R.id.copyBtn in inflate.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Filled from R.id.amountET in inflate.
   */
  @NonNull
  public final EditText inputField;

  /**
   * Filled from R.id.channelTitleTV in inflate.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Filled from R.id.qrDownloadIV in inflate.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Filled from R.id.channelSpinner in inflate.
   */
  @NonNull
  public final Spinner regionSpinner;

  /**
   * Filled from R.id.channelLimitTV in inflate.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Filled from R.id.promoDropdownIV in inflate.
   */
  @NonNull
  public final ImageView chevronImage;

  /**
   * Filled from R.id.promoSpinner in inflate.
   */
  @NonNull
  public final Spinner typeSpinner;

  /**
   * Filled from R.id.depositTimeTitleTV in inflate.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.depositTimeTV in inflate.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from R.id.promoTitleTV in inflate.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Filled from R.id.qrDownloadBtn in inflate.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Filled from R.id.qrDividerLayout in inflate, by way of the section1Layout2 parameter rather
   * than the parameter named section1Layout.
   */
  @NonNull
  public final LinearLayout section1Layout;

  /**
   * Filled from R.id.noBankCardLayout in inflate, by way of the contentLayout2 parameter.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from R.id.promoDetailsLayout in inflate, by way of the section2Layout2 parameter.
   */
  @NonNull
  public final LinearLayout section2Layout;

  /**
   * Filled from R.id.promoDetailsTV in inflate.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Filled from R.id.qrIV in inflate.
   */
  @NonNull
  public final ImageView statusImage;

  /**
   * Filled from R.id.qrLayout in inflate, by way of the section3Layout2 parameter.
   */
  @NonNull
  public final LinearLayout section3Layout;

  /**
   * Filled from R.id.amountTitleTV in inflate.
   */
  @NonNull
  public final TextView detailText;

  /**
   * Filled from R.id.referenceET in inflate.
   */
  @NonNull
  public final EditText noteInput;

  /**
   * Filled from R.id.referenceTitleTV in inflate.
   */
  @NonNull
  public final TextView captionText;

  /**
   * Filled from R.id.submitBtn in inflate.
   */
  @NonNull
  public final ImageView badgeImage;

  /**
   * Filled from R.id.receiptTitleTV in inflate.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Filled from R.id.bankCardTitleTV in inflate.
   */
  @NonNull
  public final TextView discountText;

  /**
   * Filled from R.id.noBankCardTV in inflate.
   */
  @NonNull
  public final TextView taxText;

  /**
   * Filled from R.id.addBankCardTV in inflate.
   */
  @NonNull
  public final TextView totalText;

  /**
   * Filled from R.id.bankCardNoteTV in inflate.
   */
  @NonNull
  public final TextView shippingText;

  /**
   * Filled from R.id.uploadReceiptIV in inflate.
   */
  @NonNull
  public final ImageView couponImage;

  /**
   * Filled from R.id.receiptNameTV in inflate.
   */
  @NonNull
  public final TextView couponText;

  /**
   * Filled from R.id.bankDepositPanel in inflate.
   */
  @NonNull
  public final ConstraintLayout panelLayout;

  /**
   * Filled from R.id.bankDepositForm in inflate.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Filled from R.id.bankCardLayout in inflate.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  public AccountFormBinding(@NonNull ConstraintLayout root, @NonNull TextView nameLabel,
      @NonNull TextView emailLabel, @NonNull TextView phoneLabel, @NonNull TextView addressLabel,
      @NonNull LinearLayout section1Layout, @NonNull ImageView avatarImage,
      @NonNull ImageView iconImage, @NonNull Spinner countrySpinner,
      @NonNull LinearLayout section2Layout, @NonNull TextView valueText,
      @NonNull Button submitButton, @NonNull EditText inputField,
      @NonNull LinearLayout section3Layout, @NonNull TextView hintText,
      @NonNull ImageView arrowImage, @NonNull LinearLayout headerLayout,
      @NonNull Spinner regionSpinner, @NonNull TextView labelText,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout section4Layout,
      @NonNull ImageView chevronImage, @NonNull Spinner typeSpinner, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout statusLayout,
      @NonNull TextView footerText, @NonNull Button actionButton,
      @NonNull LinearLayout section1Layout2, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ConstraintLayout contentLayout2, @NonNull ImageView chevronImage2,
      @NonNull LinearLayout section2Layout2, @NonNull TextView headerText,
      @NonNull LinearLayout valueLayout, @NonNull ImageView statusImage,
      @NonNull LinearLayout section3Layout2,
      @NonNull LinearLayout contentLayout3, @NonNull TextView detailText,
      @NonNull EditText noteInput, @NonNull LinearLayout headerLayout2,
      @NonNull TextView captionText, @NonNull ImageView badgeImage, @NonNull TextView priceText,
      @NonNull TextView discountText, @NonNull TextView taxText, @NonNull TextView totalText,
      @NonNull TextView shippingText, @NonNull ImageView couponImage,
      @NonNull TextView couponText, @NonNull ConstraintLayout panelLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout overlayLayout) {
    this.root = root;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.countrySpinner = countrySpinner;
    this.valueText = valueText;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.hintText = hintText;
    this.arrowImage = arrowImage;
    this.regionSpinner = regionSpinner;
    this.labelText = labelText;
    this.chevronImage = chevronImage;
    this.typeSpinner = typeSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.actionButton = actionButton;
    this.section1Layout = section1Layout2;
    this.contentLayout = contentLayout2;
    this.section2Layout = section2Layout2;
    this.headerText = headerText;
    this.statusImage = statusImage;
    this.section3Layout = section3Layout2;
    this.detailText = detailText;
    this.noteInput = noteInput;
    this.captionText = captionText;
    this.badgeImage = badgeImage;
    this.priceText = priceText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.shippingText = shippingText;
    this.couponImage = couponImage;
    this.couponText = couponText;
    this.panelLayout = panelLayout;
    this.bottomLayout = bottomLayout;
    this.overlayLayout = overlayLayout;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true and parent is not null, LayoutInflater.inflate returns parent
   * rather than the new layout root, so the cast and every lookup below then act on parent. With
   * false, or with a null parent, they act on the inflated root.
   */
  public static AccountFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_bank_deposit, parent, attachToParent);
    // The id order must track the constructor's parameter order one for one; since the root comes
    // first, the fifth id, bankRow, fills the sixth parameter, section1Layout.
    return new AccountFormBinding(
                (ConstraintLayout) view,
                Views.require(view, R.id.bankTitleTV),
                Views.require(view, R.id.bankNameTV),
                Views.require(view, R.id.accountTitleTV),
                Views.require(view, R.id.accountNoTV),
                Views.require(view, R.id.bankRow),
                Views.require(view, R.id.bankCardIV),
                Views.require(view, R.id.bankDropdownIV),
                Views.require(view, R.id.companyBankSpinner),
                Views.require(view, R.id.bankNameRow),
                Views.require(view, R.id.accountLabelTV),
                Views.require(view, R.id.copyBtn),
                Views.require(view, R.id.amountET),
                Views.require(view, R.id.accountRow),
                Views.require(view, R.id.channelTitleTV),
                Views.require(view, R.id.qrDownloadIV),
                Views.require(view, R.id.channelRow),
                Views.require(view, R.id.channelSpinner),
                Views.require(view, R.id.channelLimitTV),
                Views.require(view, R.id.depositTimeLayout),
                Views.require(view, R.id.promoRow),
                Views.require(view, R.id.promoDropdownIV),
                Views.require(view, R.id.promoSpinner),
                Views.require(view, R.id.depositTimeTitleTV),
                Views.require(view, R.id.depositTimeTV),
                Views.require(view, R.id.depositTimeRow),
                Views.require(view, R.id.promoTitleTV),
                Views.require(view, R.id.qrDownloadBtn),
                Views.require(view, R.id.qrDividerLayout),
                Views.require(view, R.id.guideline1),
                Views.require(view, R.id.guideline2),
                Views.require(view, R.id.guideline3),
                Views.require(view, R.id.guideline4),
                Views.require(view, R.id.guideline5),
                Views.require(view, R.id.guideline6),
                Views.require(view, R.id.noBankCardLayout),
                Views.require(view, R.id.noBankCardIV),
                Views.require(view, R.id.promoDetailsLayout),
                Views.require(view, R.id.promoDetailsTV),
                Views.require(view, R.id.amountRow),
                Views.require(view, R.id.qrIV),
                Views.require(view, R.id.qrLayout),
                Views.require(view, R.id.receiptRow),
                Views.require(view, R.id.amountTitleTV),
                Views.require(view, R.id.referenceET),
                Views.require(view, R.id.referenceRow),
                Views.require(view, R.id.referenceTitleTV),
                Views.require(view, R.id.submitBtn),
                Views.require(view, R.id.receiptTitleTV),
                Views.require(view, R.id.bankCardTitleTV),
                Views.require(view, R.id.noBankCardTV),
                Views.require(view, R.id.addBankCardTV),
                Views.require(view, R.id.bankCardNoteTV),
                Views.require(view, R.id.uploadReceiptIV),
                Views.require(view, R.id.receiptNameTV),
                Views.require(view, R.id.bankDepositPanel),
                Views.require(view, R.id.bankDepositForm),
                Views.require(view, R.id.bankCardLayout));
  }
}
