package com.ixvevel.lg;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import app.games.AppUtils;
import app.games.BaseActivity;
import app.ui.binding.WebPageBinding;

/**
 * Shows the page of the "url" extra (an h5 game or a payment page) in a WebView, in the
 * orientation the "screen" extra names ("Portrait" or "Landscape").
 */
public class InAppBrowserActivity extends BaseActivity {
    public WebPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screen = getIntent().getStringExtra("screen");
        if ("Portrait".equalsIgnoreCase(screen)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("Landscape".equalsIgnoreCase(screen)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        binding = WebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Links stay in this WebView instead of opening the system browser.
        AppUtils.getInstance().configureWebView(binding.webView);
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
