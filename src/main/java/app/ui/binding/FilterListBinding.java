/*
 * Holds typed references to a list screen: a RelativeLayout root, a header layout with an icon and
 * a title, a ListView, and empty and footer text views. Views arrive only through the constructor;
 * nothing in this class inflates a layout or looks up ids.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class FilterListBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  /**
   * The argument order is fixed and differs from the field order: three Guideline arguments sit
   * between titleText and contentLayout, and the last argument is a ConstraintLayout, so callers
   * must match the types position by position.
   */
  public FilterListBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull Guideline tabLayout,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull LinearLayout contentLayout, @NonNull ListView itemList,
      @NonNull TextView emptyText, @NonNull TextView footerText,
      @NonNull ConstraintLayout newTabButton) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.footerText = footerText;
  }
}
