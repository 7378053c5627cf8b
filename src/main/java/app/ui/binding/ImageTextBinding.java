/*
 * Holds a ConstraintLayout root with one title TextView and one icon ImageView, each stored by the
 * constructor in the final field of the same name.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull ImageView iconImage) {
    this.root = root;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
