/*
 * FAQ screen that shows server-supplied HTML in a WebView. onCreateView builds the binding around
 * the WebView. onViewCreated configures it, shows the loading state and requests the FAQ with the
 * language locale, a fixed theme value and the stored language. FaqCallback then loads the answer
 * into the same WebView.
 */
package customerservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.WebFrameBinding;
import app.ui.misc.LoadingDialog;
import app.net.ApiClient;

import com.live.jim.R;

import org.json.JSONArray;

public class FaqFragment extends BaseFragment {
    public String language;
    public String faqHtml;

    JSONArray csList = new JSONArray();
    public WebSettings webSettings;

    public WebFrameBinding binding;


    public FaqFragment() {
    }

    public FaqFragment(String language) {
        this.language = language;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final LoadingDialog loading = new LoadingDialog(getContext());
        AppUtils util = AppUtils.getInstance();
        // binding comes from onCreateView, which the fragment lifecycle runs before this method,
        // so it is already set here.
        WebView webview = binding.webView;
        util.configureWebView(webview);

        showLoading(Boolean.TRUE);
        ApiClient client = ApiClient.getInstance();

        String theme = "GNL";
        client.getApi().getFaq(AppUtils.getInstance().getLanguageLocale(getContext()), theme, this.language)
                .enqueue(new FaqCallback(this));

        // A zero color is fully transparent, so the page shows whatever lies behind the WebView.
        // JavaScript is enabled so scripts in the FAQ HTML can run.
        binding.webView.setBackgroundColor(0);
        webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_faq, container, false);
        int id = R.id.faqWV;
        WebView faqWV = rootView.findViewById(id);
        if (faqWV != null) {
            binding = new WebFrameBinding((FrameLayout)rootView, faqWV);
            return rootView;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }

}
