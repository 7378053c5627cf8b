/*
 * Gives typed access to a row with a RelativeLayout root, a LinearLayout and four TextViews named
 * labelOne to labelFour. bind casts an already inflated view to RelativeLayout and calls
 * Views.require for contentLayout and contentText1 to contentText4, passing them by position, so
 * contentText1 becomes labelOne and contentText4 becomes labelFour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jim.R;

public final class SummaryBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  public SummaryBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  /**
   * Returns the view that bind was given, stored as rootLayout.
   */
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * The cast throws ClassCastException when the view passed in is not a RelativeLayout.
   */
  public static SummaryBinding bind(View view) {
    return new SummaryBinding((RelativeLayout) view,
        Views.require(view, R.id.contentLayout),
        Views.require(view, R.id.contentText1),
        Views.require(view, R.id.contentText2),
        Views.require(view, R.id.contentText3),
        Views.require(view, R.id.contentText4));
  }
}
