package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A live list row: the game icon, the selection frame and the title; the preview and test images
 * are taken but not stored.
 */
public final class BadgeRowBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * previewImage and testImage are accepted but never stored; no field of this binding refers to
   * them.
   */
  public BadgeRowBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView badgeImage,
      @NonNull ImageView previewImage, @NonNull ImageView imageView, @NonNull ImageView testImage,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.badgeImage = badgeImage;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
