/*
 * Holds typed references to a screen with a ConstraintLayout root, three RecyclerViews, top,
 * bottom and side panels, row layouts, search and note inputs, a sort Spinner and five value
 * TextViews. Views are supplied only through the constructor, in a fixed order of thirty-five
 * arguments, and each field is assigned exactly once there. The LinearLayout footerLayout field
 * and the ConstraintLayout footerLayout argument are different views.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dpay form binding whose field names do not always match the argument names; see the mapping in
 * the constructor.
 */
public final class FragmentDpayBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView primaryList;

  /**
   * Set from the fifth argument, headerIcon, not from headerIcon2.
   */
  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ConstraintLayout topPanel;

  /**
   * Set from the eleventh argument, firstRowLayout, not from firstRowLayout2, which follows it.
   */
  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final LinearLayout thirdRowLayout;

  /**
   * Set from the fifteenth argument, panelLayout.
   */
  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * Set from the seventeenth argument, the LinearLayout bodyLayout, not from the constructor
   * argument named footerLayout.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final RecyclerView gridList;

  /**
   * Set from the last argument, the ConstraintLayout named footerLayout.
   */
  @NonNull
  public final ConstraintLayout sidePanel;

  /**
   * Arguments are matched by position and type alone, so swapping two of the same type, such as
   * valueOne and valueTwo, still compiles and binds each view to the other's field.
   */
  public FragmentDpayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView primaryList,
      @NonNull ImageView headerIcon, @NonNull RecyclerView secondaryList,
      @NonNull ConstraintLayout topPanel, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LinearLayout firstRowLayout, @NonNull LinearLayout firstRowLayout2,
      @NonNull LinearLayout secondRowLayout, @NonNull LinearLayout thirdRowLayout,
      @NonNull ConstraintLayout panelLayout, @NonNull ImageView headerIcon2,
      @NonNull LinearLayout bodyLayout, @NonNull TextView footerText,
      @NonNull EditText searchInput, @NonNull TextView searchLabel,
      @NonNull ConstraintLayout searchLayout, @NonNull LinearLayout bodyLayout2,
      @NonNull EditText noteInput, @NonNull TextView noteLabel, @NonNull ImageView noteIcon,
      @NonNull Spinner sortSpinner, @NonNull TextView sortLabel, @NonNull ImageView infoIcon,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull RecyclerView gridList,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryList = primaryList;
    this.headerIcon = headerIcon;
    this.secondaryList = secondaryList;
    this.topPanel = topPanel;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.bottomPanel = panelLayout;
    this.footerLayout = bodyLayout;
    this.footerText = footerText;
    this.searchInput = searchInput;
    this.searchLabel = searchLabel;
    this.noteInput = noteInput;
    this.noteLabel = noteLabel;
    this.noteIcon = noteIcon;
    this.sortSpinner = sortSpinner;
    this.sortLabel = sortLabel;
    this.infoIcon = infoIcon;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.gridList = gridList;
    this.sidePanel = footerLayout;
  }
}
