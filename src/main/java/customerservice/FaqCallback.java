/*
 * Handles the result of the FAQ request for a FaqFragment. It hides the loading indicator and
 * stops if the fragment is no longer attached. It then reports failures and non-success statuses,
 * and on success loads the faq HTML from results into the fragment's WebView, also keeping it in
 * faqHtml.
 */
package customerservice;

import android.content.Context;
import android.content.res.Resources;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

public class FaqCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

    public final FaqFragment fragment;

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
        fragment.showLoading(Boolean.FALSE);
        // A screen left before the answer has nothing left to show it in.
        if (!fragment.isAdded()) {
            return;
        }
        AppUtils util = AppUtils.getInstance();
        String failMsg = fragment.getResources().getString(R.string.faqs_cs_fail);
        Context ctx = fragment.getContext();
        util.showFailure(failMsg, ctx, t);
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        fragment.showLoading(Boolean.FALSE);
        // Same guard as in onFailure: resources and the view are used only while the fragment is
        // attached.
        if (!fragment.isAdded()) {
            return;
        }
        try {
            String failMsg = null;
            int code = response.code();
            // Statuses 200 to 203 pass; anything else, e.g. 204 or 500, shows the server error
            // text via showHttpError.
            if (code != 200 && code != 201 && code != 202 && code != 203) {
                AppUtils util = AppUtils.getInstance();
                Context ctx = fragment.getContext();
                okhttp3.ResponseBody errorBody = response.errorBody();
                Resources res = fragment.getResources();
                failMsg = res.getString(R.string.faqs_cs_server_error);
                util.showHttpError(ctx, errorBody, code, failMsg);
                return;
            }
            String jsonStr = response.body().string();
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("results")) {
                JSONObject results = json.optJSONObject("results");
                if (results != null) {
                    this.fragment.faqHtml = AppUtils.getStringOrNull(results, "faq");
                    // With a null base URL the page gets about:blank as its origin, so relative
                    // links in the HTML have nothing to resolve against.
                    fragment.binding.webView.loadDataWithBaseURL(null, fragment.faqHtml, "text/html", "utf-8",null);
                }
            }

        } catch (Exception ex) {
            AppUtils util = AppUtils.getInstance();
            Context ctx = fragment.getContext();
            String s = fragment.getResources().getString(R.string.faqs_cs_server_error);
            String msg = s + ex.getLocalizedMessage();
            util.showToast(ctx, Boolean.FALSE, msg);
            CrashLogger.logException(ex);
        }

    }

    public FaqCallback(FaqFragment fragment) {

        this.fragment = fragment;
    }
}
