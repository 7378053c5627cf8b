/*
 * Wraps a one-text row: bind casts the row view itself to LinearLayout and requires its titleTV
 * child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jim.R;

/**
 * One text row; the row layout is also the root.
 */
public final class SimpleRowBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  public SimpleRowBinding(@NonNull LinearLayout layout, @NonNull TextView titleText) {
    this.layout = layout;
    this.titleText = titleText;
  }

  public static SimpleRowBinding bind(View view) {
    // If titleTV is missing, Views.require throws and names the id.
    return new SimpleRowBinding((LinearLayout) view, Views.require(view, R.id.titleTV));
  }
}
