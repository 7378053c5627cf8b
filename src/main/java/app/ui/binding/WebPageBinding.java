/*
 * Gives typed access to the activity_in_app_browser layout: a ConstraintLayout root, a title
 * TextView, a WebView and a LinearLayout. inflate builds the layout without a parent and passes
 * the root and six Views.require results by position to the constructor, so titleText is filled
 * from R.id.titleTV and webView from R.id.webView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.live.jim.R;

public final class WebPageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout contentLayout;

  public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hero1Image,
      @NonNull TextView titleText, @NonNull WebView webView, @NonNull LinearLayout contentLayout,
      @NonNull Guideline guideline, @NonNull ImageView hero2Image) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.webView = webView;
    this.contentLayout = contentLayout;
  }

  public static WebPageBinding inflate(LayoutInflater inflater) {
    // With a null parent, inflate returns the layout's own root, which is what the
    // ConstraintLayout cast relies on.
    View view = inflater.inflate(R.layout.activity_in_app_browser, null, false);
    return new WebPageBinding((ConstraintLayout) view,
        Views.require(view, R.id.hero1IV),
        Views.require(view, R.id.titleTV),
        Views.require(view, R.id.webView),
        Views.require(view, R.id.contentLayout),
        Views.require(view, R.id.headerGL),
        Views.require(view, R.id.hero2IV));
  }
}
