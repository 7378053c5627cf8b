/*
 * Binds one rebate table row. bind finds its content layout and two text views by ID and wraps
 * them with the row's RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jim.R;

/**
 * Holds the views of one rebate table row, with a RelativeLayout root.
 */
public final class RebateTableListAdapterBinding {
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout root;

  public RebateTableListAdapterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout row,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = rootView;
    this.row = row;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * This uses the same IDs, contentLayout, contentText1 and contentText2, as the payout row. Here
   * contentText1 becomes titleText and contentText2 becomes subtitleText.
   */
  public static RebateTableListAdapterBinding bind(View view) {
    // The row view must be a RelativeLayout, or the cast throws ClassCastException.
    return new RebateTableListAdapterBinding((RelativeLayout) view,
        Views.require(view, R.id.contentLayout),
        Views.require(view, R.id.contentText1),
        Views.require(view, R.id.contentText2));
  }
}
