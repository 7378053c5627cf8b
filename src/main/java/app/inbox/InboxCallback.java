/*
 * Handles the reply to an inbox request for an InboxFragment. Both outcomes first hide the loading
 * indicator, then stop if the fragment is no longer added. Failures and status codes outside 200
 * to 203 are shown as errors. A success is parsed as JSON, results.inbox_messages is stored on the
 * fragment, and the list is refreshed when that array has entries. Parsing exceptions show a toast
 * with their message and are logged.
 */
package app.inbox;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxCallback implements Callback<ResponseBody> {

    public final InboxFragment fragment;

    public InboxCallback(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.fragment.showLoading(Boolean.FALSE);
        // A fragment no longer shown (left, or replaced after the screen was re-created) has
        // nothing to fill.
        if (!this.fragment.isAdded()) {
            return;
        }
        AppUtils.getInstance().showFailure(fragment.getHostActivity().getResources().getString(R.string.inbox_fail), this.fragment.getHostActivity(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.fragment.showLoading(Boolean.FALSE);
        if (!this.fragment.isAdded()) {
            return;
        }
        try {
            int code = response.code();
            // Example: a 404 reply goes to showHttpError with its error body, while 200 through
            // 203 go on to parsing.
            if (code != 200 && code != 201 && code != 202 && code != 203) {
                AppUtils.getInstance().showHttpError(this.fragment.getHostActivity(), response.errorBody(), code, this.fragment.getHostActivity().getResources().getString(R.string.inbox_server_error));
                return;
            }
            JSONObject _jsonObject = new JSONObject(response.body().string());
            if (_jsonObject.has("results")) {
                JSONObject jSONObject = _jsonObject.optJSONObject("results");
                if (jSONObject != null) {
                    // The stored array is replaced even when the key is missing, but the list is
                    // refreshed only for a non-empty array, so an empty reply leaves earlier rows
                    // on screen.
                    this.fragment.inboxMessages = jSONObject.optJSONArray("inbox_messages");
                    if (fragment.inboxMessages != null && fragment.inboxMessages.length() > 0) {
                        InboxFragment.refreshList(this.fragment, this.fragment.inboxMessages);
                    }
                }
            }
        } catch (Exception exception) {
            AppUtils.getInstance().showToast(this.fragment.getHostActivity(), Boolean.FALSE, this.fragment.getHostActivity().getResources().getString(R.string.inbox_server_error) + exception.getLocalizedMessage());
            CrashLogger.logException(exception);
        }
    }
}
