/*
 * Gives typed access to a row with a RelativeLayout root, a LinearLayout and five TextViews. bind
 * takes a view that is already inflated, casts it to RelativeLayout, calls Views.require for
 * contentLayout and contentText1 to contentText5, and passes the results by position to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jim.R;

public final class ListItemBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  public ListItemBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  /**
   * Returns the RelativeLayout that bind received as its view.
   */
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Position decides the mapping: contentText1 becomes titleText, contentText2 subtitleText,
   * contentText3 dateText, contentText4 statusText and contentText5 valueText.
   */
  public static ListItemBinding bind(View view) {
    return new ListItemBinding((RelativeLayout) view,
        Views.require(view, R.id.contentLayout),
        Views.require(view, R.id.contentText1),
        Views.require(view, R.id.contentText2),
        Views.require(view, R.id.contentText3),
        Views.require(view, R.id.contentText4),
        Views.require(view, R.id.contentText5));
  }
}
