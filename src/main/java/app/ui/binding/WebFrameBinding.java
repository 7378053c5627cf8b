/*
 * Holds a FrameLayout root and a WebView, each stored by the constructor in a final field.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class WebFrameBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final WebView webView;

  public WebFrameBinding(@NonNull FrameLayout rootFrame, @NonNull WebView webView) {
    this.rootFrame = rootFrame;
    this.webView = webView;
  }
}
