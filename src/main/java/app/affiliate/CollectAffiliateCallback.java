/*
 * Handles the server's reply to a commission collect request made from the affiliate screen. The
 * loading indicator is hidden first on both the response path and the failure path. A reply with
 * status 200 to 203 is parsed as JSON, and a non-empty message is shown and followed by a fresh
 * fetch of the affiliate data so the totals update. Other status codes go to the shared HTTP error
 * display, and read or parse errors are shown as a toast and also logged.
 */
package app.affiliate;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectAffiliateCallback implements Callback<ResponseBody> {
    public final MyAffiliateFragment fragment;

    public CollectAffiliateCallback(MyAffiliateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.showLoading(false);
        try {
            int code = response.code();
            // Only statuses 200 through 203 count as success, so 204 or any 3xx reply falls to the
            // error branch.
            if(code == 200 ||
                    code == 201 ||
                    code == 202 ||
                    code == 203) {
                JSONObject responseObj = new JSONObject(response.body().string());
                if (responseObj.has("message")) {
                    String message = responseObj.optString("message", "");
                    // A missing or empty message means no toast and no refresh, even though the
                    // call succeeded.
                    if (!message.isEmpty()) {
                        AppUtils.getInstance().showToast(fragment.requireContext(), true, message);
                        fragment.fetchAffiliateData();
                    }
                }
                if (responseObj.has("results")) {
                    responseObj.optJSONObject("results");
                }
            }
            else {
                // The error body and status code go to the shared handler, with the collect error
                // text as the fallback message.
                AppUtils.getInstance().showHttpError(fragment.requireContext(), response.errorBody(), code, fragment.getActivity().getResources().getString(R.string.collect_affiliate_server_error));
            }
        }
        catch (Exception e) {
            // The exception's localized text is appended straight after the error string, so a
            // malformed body shows the JSON parser's own message.
            AppUtils.getInstance().showToast(fragment.requireContext(), false, fragment.getActivity().getResources().getString(R.string.collect_affiliate_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.showLoading(false);
        // Reached when no HTTP response arrived at all, for example a network error, so the
        // throwable is passed on instead of a status code.
        AppUtils.getInstance().showFailure(fragment.getActivity().getResources().getString(R.string.collect_affiliate_fail), fragment.requireContext(), t);
    }
}
