/*
 * Handles the reply to an inbox status update. A 200 to 203 reply resets the host
 * MessageActivity's selectedIndex and parses the body. Other codes, failures and exceptions are
 * reported with the update-status strings. No loading indicator is touched.
 */
package app.inbox;

import app.games.AppUtils;

import com.live.jim.R;
import com.ixvevel.lg.Message.MessageActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxUpdateCallback implements Callback<ResponseBody> {
    /**
     * Supplies the activity used for strings and error display; its host is cast to
     * MessageActivity.
     */
    public final InboxFragment fragment;

    public InboxUpdateCallback(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only reports the failure; the selection index is left unchanged.
        AppUtils.getInstance().showFailure(
                fragment.getHostActivity().getResources().getString(R.string.update_inbox_status_fail),
                fragment.getHostActivity(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            int status_code = response.code();
            if (status_code == 200 || status_code == 201 || status_code == 202 || status_code == 203) {

                ((MessageActivity) (fragment.host)).selectedIndex = -1;

                JSONObject json = new JSONObject(response.body().string());

                if (json.has("results")) {
                    JSONObject results = json.optJSONObject("results");
                    if (results != null) {
                        results.optJSONObject("updated_inbox_message");
                    }
                }
            } else {
                // Codes outside 200 to 203 go to showHttpError together with the error body.
                AppUtils.getInstance().showHttpError(fragment.getHostActivity(), response.errorBody(),
                        status_code, fragment.getHostActivity().getResources().getString(R.string.update_inbox_status_server_error));
            }
        } catch (Exception e) {
            // JSON and cast errors show the server-error string with the exception message
            // appended, and are also logged.
            AppUtils.getInstance().showToast(fragment.getHostActivity(), false,
                    fragment.getHostActivity().getResources().getString(R.string.update_inbox_status_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
