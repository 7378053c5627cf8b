/*
 * Holds a LinearLayout root and a single label TextView, both assigned once by the constructor
 * from its first two arguments.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class MinimalBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView label;

  public MinimalBinding(@NonNull LinearLayout rootLayout, @NonNull TextView label,
      @NonNull LinearLayout barLayout) {
    this.rootLayout = rootLayout;
    this.label = label;
  }
}
