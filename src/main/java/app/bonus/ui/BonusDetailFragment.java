/*
 * Shows one promotion article's HTML in a web view, with a tappable layout that reports back
 * through a BackListener. The article and listener come from the two-argument constructor, or, on
 * re-creation, from the arguments and the parent fragment. onCreateView must build the binding
 * before onViewCreated uses it.
 */
package app.bonus.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.games.AppUtils;
import app.util.AppHelper;
import app.games.BaseFragment;
import app.ui.binding.WebContentBinding;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

public class BonusDetailFragment extends BaseFragment {
    public WebContentBinding binding;
    public JSONObject article;
    public BackListener listener;

    public interface BackListener {
        void onBack();
    }

    /**
     * The framework needs this constructor to re-create the fragment; listener and article then
     * stay null until onViewCreated fills them.
     */
    public BonusDetailFragment() {
    }

    /**
     * Takes its listener and article through the constructor; the article is also kept in the
     * arguments, so a fragment re-created by the system reads it from there.
     */
    public BonusDetailFragment(BackListener backListener, JSONObject jSONObject) {
        this.listener = backListener;
        this.article = jSONObject;
        setArguments(AppHelper.createStringBundle("article", String.valueOf(jSONObject)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Re-created by the system: the bonus dialog holding this page is the listener, and the
        // article comes back from the arguments.
        if (this.listener == null) {
            this.listener = (BackListener) getParentFragment();
            try {
                // If the arguments are missing or the string does not parse, the exception is
                // logged and article stays null, so no content is loaded below.
                this.article = new JSONObject(getArguments().getString("article"));
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
        // Tapping the content layout calls onBack, so the layout works as the back control.
        this.binding.contentLayout.setOnClickListener(new BackClickListener(this));
        JSONObject jSONObject = this.article;
        if (jSONObject != null) {
            AppUtils.getInstance().configureWebView(this.binding.webView);
            // Loads the article's htmlContent field as UTF-8 HTML with a fixed base URL, so
            // relative links in it resolve against that origin.
            this.binding.webView.loadDataWithBaseURL("https://www.youtube.com", AppUtils.getStringOrNull(jSONObject, "htmlContent"), "text/html; charset=UTF-8", "utf-8", null);
            // A color of 0 is fully transparent, so the layout behind shows through the page.
            this.binding.webView.setBackgroundColor(0);
            this.binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are checked one by one; i holds the ID under test, so the exception names the
        // first view that is missing.
        View inflate = layoutInflater.inflate(R.layout.fragment_bonus_detail, viewGroup, false);
        int i = R.id.backBtn;
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.backBtn);
        if (linearLayout != null) {
            i = R.id.mWebView;
            WebView webView = (WebView) inflate.findViewById(R.id.mWebView);
            if (webView != null) {
                this.binding = new WebContentBinding((RelativeLayout) inflate, linearLayout, webView);
                return inflate;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
