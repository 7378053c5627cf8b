/*
 * Holds left and right ConstraintLayout panels and one ImageView, with no single root field; the
 * constructor stores each argument in the field of the same name.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplitBinding {
  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ImageView imageView;

  public SplitBinding(@NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull ImageView imageView) {
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.imageView = imageView;
  }
}
