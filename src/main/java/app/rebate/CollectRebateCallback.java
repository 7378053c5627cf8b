/*
 * Handles the server reply to a rebate collection request made from MyRebateFragment. Whatever the
 * outcome, it first hides the fragment's loading indicator, then reports a network failure, an
 * HTTP error, or a message taken from the response body. On a reply with code 200 to 203 and a
 * non-empty "message", it shows that text as a toast and asks the fragment to fetch the rebate
 * data again. Parsing or reading errors are shown with the server-error text and logged through
 * CrashLogger.
 */
package app.rebate;

import androidx.annotation.NonNull;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectRebateCallback implements Callback<ResponseBody> {

    /**
     * All user feedback goes through this fragment: its loading state, its host context and its
     * resources.
     */
    public final MyRebateFragment fragment;

    public CollectRebateCallback(MyRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // Loading is hidden before the failure is shown, so the indicator does not stay up after a
        // network error.
        fragment.showLoading(false);
        String description = fragment.getHostActivity().getResources().getString(R.string.collect_rebate_fail);
        AppUtils.getInstance().showFailure(description, fragment.getHostContext(), t);
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        fragment.showLoading(false);
        try {
            int responseCode = response.code();
            // Only codes 200 to 203 count as success; 204 and every other code go to the HTTP
            // error branch, along with the error body.
            if (responseCode == 200 || responseCode == 201 || responseCode == 202 || responseCode == 203) {
                JSONObject resObj = new JSONObject(response.body().string());
                if (resObj.has("message")) {
                    String message = resObj.optString("message");
                    // With an absent or empty message, no toast appears and the rebate data is not
                    // refetched.
                    if (!message.isEmpty()) {
                        AppUtils.getInstance().showToast(fragment.getHostContext(), true, message);
                        fragment.fetchRebate();
                    }
                }
                if (resObj.has("results")) {
                    JSONObject resultObj = resObj.optJSONObject("results");

                }
            } else {
                String description = fragment.getHostActivity().getResources().getString(R.string.collect_rebate_server_error);
                AppUtils.getInstance().showHttpError(fragment.getHostContext(), response.errorBody(), responseCode, description);
            }
        } catch (Exception e) {
            // The exception's localized message is appended right after the resource text, with no
            // separator between them.
            String message = fragment.getHostActivity().getResources().getString(R.string.collect_rebate_server_error) + e.getLocalizedMessage();
            AppUtils.getInstance().showToast(fragment.getHostContext(), false, message);
            CrashLogger.logException(e);
        }
    }
}
