/*
 * Handles the result of the live chat list request for a CustomerServiceFragment. Every outcome
 * first hides the fragment's loading indicator. Failures and non-success statuses then show an
 * error message, and a successful body is parsed as JSON. The live_chats array found under results
 * is stored on the fragment and, when it has entries, handed to showLiveChats to fill the grid.
 */
package customerservice;

import android.content.Context;
import android.content.res.Resources;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

public class ChatCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

    public final CustomerServiceFragment fragment;

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
        fragment.showLoading(Boolean.FALSE);
        AppUtils util = AppUtils.getInstance();
        String failMsg = fragment.getResources().getString(R.string.customer_service_fail);
        Context ctx = fragment.getContext();
        util.showFailure(failMsg, ctx, t);
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        fragment.showLoading(Boolean.FALSE);
        try {
            String failMsg = null;
            int code = response.code();
            // Only 200 to 203 count as success; any other status, e.g. 204 or 404, goes to
            // showHttpError with the error body and code.
            if (code != 200 && code != 201 && code != 202 && code != 203) {
                AppUtils util = AppUtils.getInstance();
                Context ctx = fragment.getContext();
                okhttp3.ResponseBody errorBody = response.errorBody();
                Resources r = fragment.getResources();
                failMsg = r.getString(R.string.customer_service_server_error);
                util.showHttpError(ctx, errorBody, code, failMsg);
                return;
            }
            String jsonStr = response.body().string();
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("results")) {
                JSONObject results = json.optJSONObject("results");
                if (results != null) {
                    // optJSONArray gives null when live_chats is absent or not an array, so the
                    // field may become null here. The check below keeps a missing or empty list
                    // from touching the grid.
                    this.fragment.liveChats = results.optJSONArray("live_chats");
                    if (fragment.liveChats != null && fragment.liveChats.length() > 0)
                        CustomerServiceFragment.showLiveChats(this.fragment, fragment.liveChats);
                }
            }
        } catch (Exception ex) {
            AppUtils util = AppUtils.getInstance();
            Context ctx = fragment.getContext();
            String s = fragment.getResources().getString(R.string.customer_service_server_error);
            String msg = s + ex.getLocalizedMessage();
            util.showToast(ctx, Boolean.FALSE, msg);
            CrashLogger.logException(ex);
        }

    }

    public ChatCallback(CustomerServiceFragment fragment) {

        this.fragment = fragment;
    }
}
