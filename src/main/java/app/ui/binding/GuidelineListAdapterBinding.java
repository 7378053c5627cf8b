/*
 * Holds the title, value and footer text views of one guideline list row, along with its
 * LinearLayout root, as final fields set by the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class GuidelineListAdapterBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The arguments are positional, so swapping the three TextView arguments still compiles but
   * mislabels the row.
   */
  public GuidelineListAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull LinearLayout row, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.footerText = footerText;
  }
}
