/*
 * Holds the views of a deposit form layout as final fields, all filled once by the constructor.
 * Nothing here inflates the layout or looks views up; the caller builds the binding from views it
 * has already found.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvevel.lg.Customs.TacEditText;

/**
 * Every field is final, so a binding can be built only once every view exists, and none of them
 * can be swapped later.
 */
public final class DepositFormBinding {
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowSix;

  /**
   * tacOne to tacSix are TacEditText inputs from the app's Customs package, kept apart from the
   * plain EditText fields.
   */
  @NonNull
  public final TacEditText tacOne;

  @NonNull
  public final TacEditText tacTwo;

  @NonNull
  public final TacEditText tacThree;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final TacEditText tacFour;

  /**
   * The first and last name inputs are plain EditText views, not TacEditText.
   */
  @NonNull
  public final EditText firstNameEdit;

  @NonNull
  public final EditText lastNameEdit;

  @NonNull
  public final TacEditText tacFive;

  @NonNull
  public final TacEditText tacSix;

  /**
   * labelOne to labelFour and textOne to textTen are all TextView fields, so code that reads them
   * must go by name, not by type.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  /**
   * root is filled from the rootView parameter and is the top of the form layout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * panelLayout is a second RelativeLayout inside the form, separate from root.
   */
  @NonNull
  public final RelativeLayout panelLayout;

  /**
   * The arguments follow layout order, not field order, and many share a type. Swapping two
   * TextView or LinearLayout arguments still compiles, but it wires the wrong view.
   */
  public DepositFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText firstNameEdit,
      @NonNull EditText lastNameEdit, @NonNull TextView labelOne, @NonNull LinearLayout labelRow,
      @NonNull TextView labelTwo, @NonNull ImageView iconOne, @NonNull LinearLayout iconRow,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout middleRow, @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull LinearLayout rowSeven,
      @NonNull EditText editThree, @NonNull LinearLayout editRow, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull ImageView iconFour,
      @NonNull TacEditText tacOne, @NonNull TacEditText tacTwo, @NonNull TacEditText tacThree,
      @NonNull TacEditText tacFour, @NonNull TacEditText tacFive, @NonNull TacEditText tacSix,
      @NonNull LinearLayout tacRow, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull RelativeLayout panelLayout, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull LinearLayout footerRow) {
    // @NonNull is a hint for tools only, and nothing checks it at run time, so a null argument is
    // stored as it is.
    this.root = rootView;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.iconOne = iconOne;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.rowSeven = rowSeven;
    this.editThree = editThree;
    this.textThree = textThree;
    this.textFour = textFour;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.textFive = textFive;
    this.textSix = textSix;
    this.iconFour = iconFour;
    this.tacOne = tacOne;
    this.tacTwo = tacTwo;
    this.tacThree = tacThree;
    this.tacFour = tacFour;
    this.tacFive = tacFive;
    this.tacSix = tacSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.panelLayout = panelLayout;
    this.textNine = textNine;
    this.textTen = textTen;
  }
}
