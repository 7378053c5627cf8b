/*
 * Binds one rebate payout row. bind looks up the container, four text views and the details icon
 * by ID in a row view whose root is a RelativeLayout, and getRoot hands that root back for a view
 * holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jim.R;

/**
 * Holds the views of one rebate payout row; every field is set once in the constructor and
 * never reassigned.
 */
public final class RebatePayoutListAdapterBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout root;

  /**
   * The four TextView arguments share a type, so their order alone decides which view becomes the
   * title, subtitle, amount or status.
   */
  public RebatePayoutListAdapterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText,
      @NonNull TextView statusText, @NonNull ImageView iconView) {
    this.root = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.iconView = iconView;
  }

  /**
   * This returns the same RelativeLayout that bind received as the row view.
   */
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The row view is cast to RelativeLayout, so a layout with another root throws
   * ClassCastException.
   */
  public static RebatePayoutListAdapterBinding bind(View view) {
    // contentText1 to contentText4 become title, subtitle, amount and status in that order, and
    // detailsIV becomes iconView.
    return new RebatePayoutListAdapterBinding((RelativeLayout) view,
        Views.require(view, R.id.contentLayout),
        Views.require(view, R.id.contentText1),
        Views.require(view, R.id.contentText2),
        Views.require(view, R.id.contentText3),
        Views.require(view, R.id.contentText4),
        Views.require(view, R.id.detailsIV));
  }
}
