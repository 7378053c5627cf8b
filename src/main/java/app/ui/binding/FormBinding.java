/*
 * Holds typed references to a form under a RelativeLayout root: five labels, two EditText inputs,
 * a footer layout, icon, status and action images, two row layouts and a status text. All views
 * arrive through the constructor, which copies each stored view into the final field of the same
 * name.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FormBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rowOneLayout;

  @NonNull
  public final LinearLayout rowTwoLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView actionImage;

  public FormBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull EditText inputOne,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull EditText inputTwo,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout rowOneLayout,
      @NonNull LinearLayout rowTwoLayout, @NonNull LinearLayout rowThreeLayout,
      @NonNull ImageView statusImage, @NonNull FrameLayout actionLayout,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout bodyLayout2,
      @NonNull TextView statusText, @NonNull ImageView actionImage,
      @NonNull LinearLayout footerLayout2) {
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.inputOne = inputOne;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.inputTwo = inputTwo;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.actionImage = actionImage;
  }
}
