package app.ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Keeps the title, web view and content layout; the two hero images and the guideline are accepted
 * but dropped.
 */
public final class WebPageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Argument order follows the layout: hero1Image comes right after the root, hero2Image last.
   */
  public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hero1Image,
      @NonNull TextView titleText, @NonNull WebView webView, @NonNull LinearLayout contentLayout,
      @NonNull Guideline guideline, @NonNull ImageView hero2Image) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.webView = webView;
    this.contentLayout = contentLayout;
  }
}
