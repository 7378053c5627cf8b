/*
 * Holds typed references to a RelativeLayout root, a LinearLayout inside it, and a primary and a
 * secondary TextView; the constructor stores each argument in the final field of the same name.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DetailRowBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public DetailRowBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
