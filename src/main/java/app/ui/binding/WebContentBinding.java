/*
 * Holds a WebView, a content row and a RelativeLayout root; the caller supplies all three views,
 * which are stored without checks.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class WebContentBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final WebView webView;

    public WebContentBinding(RelativeLayout rootLayout, LinearLayout contentLayout, WebView webView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }
}
