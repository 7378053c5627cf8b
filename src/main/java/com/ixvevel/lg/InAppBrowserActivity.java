package com.ixvevel.lg;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import app.games.AppUtils;
import app.games.BaseActivity;
import app.net.ApiClient;
import app.ui.binding.WebPageBinding;

import com.ixvevel.lg.Model.PlatformWalletTransfer;

import errors.reporting.CrashLogger;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the page of the "url" extra (an h5 game or a payment page) in a WebView, in the
 * orientation the "screen" extra names ("Portrait" or "Landscape"). A game's page also carries
 * "fromPW" (its platform wallet) and "toPW" (the member's wallet): leaving it moves the balance back.
 */
public class InAppBrowserActivity extends BaseActivity {
    public WebPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screen = getIntent().getStringExtra("screen");
        // Any other value, or none, leaves the requested orientation untouched.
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

    @Override
    public void finish() {
        // The transfer starts only after finishing has begun, so its callbacks touch no views and
        // only log.
        super.finish();
        String fromPW = getIntent().getStringExtra("fromPW");
        String toPW = getIntent().getStringExtra("toPW");
        // A page opened without both wallets, such as a payment page, moves no balance.
        if (TextUtils.isEmpty(fromPW) || TextUtils.isEmpty(toPW)) {
            return;
        }
        // The page is gone: an error is only logged.
        ApiClient.getInstance().getApi().transferWallet(new PlatformWalletTransfer(fromPW, toPW, true)).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // The source wallet is named so the log shows which wallet kept its balance.
                    CrashLogger.logMessage("Wallet transfer from " + fromPW + " failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CrashLogger.logException(t);
            }
        });
    }
}
