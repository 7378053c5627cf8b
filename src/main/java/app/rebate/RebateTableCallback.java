/*
 * Handles the server reply to the rebate table request made by RebateTableFragment. It always
 * hides the fragment's loading indicator first. On a reply with code 200 to 203, it stores the
 * "results" object on the fragment and runs RebateTableFragment.setupData. Other codes, network
 * failures and parse errors are reported with the rebate table error strings, and exceptions are
 * also logged.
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

public class RebateTableCallback implements Callback<ResponseBody> {

    /**
     * The fragment receives both the parsed results and every error message shown to the user.
     */
    public final RebateTableFragment fragment;

    public RebateTableCallback(RebateTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        fragment.showLoading(false);
        String description = fragment.getHostActivity().getResources().getString(R.string.rebate_table_fail);
        AppUtils.getInstance().showFailure(description, fragment.getHostContext(), t);
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        fragment.showLoading(false);
        try {
            int responseCode = response.code();
            // Only 200 to 203 are treated as success; any other status goes to showHttpError with
            // the error body.
            if (responseCode == 200 || responseCode == 201 || responseCode == 202 || responseCode == 203) {
                JSONObject resObj = new JSONObject(response.body().string());
                if (resObj.has("results")) {
                    // A missing "results" key leaves responseJson as it was. A non-object value
                    // sets it to null, and setupData is then skipped.
                    fragment.responseJson = resObj.optJSONObject("results");
                    if (fragment.responseJson != null) {
                        RebateTableFragment.setupData(fragment);
                    }
                }
            } else {
                String description = fragment.getHostActivity().getResources().getString(R.string.rebate_table_server_error);
                AppUtils.getInstance().showHttpError(fragment.getHostContext(), response.errorBody(), responseCode, description);
            }
        } catch (Exception e) {
            // The exception text is joined directly onto the server-error string, with no
            // separator.
            String message = fragment.getHostActivity().getResources().getString(R.string.rebate_table_server_error) + e.getLocalizedMessage();
            AppUtils.getInstance().showToast(fragment.getHostContext(), false, message);
            CrashLogger.logException(e);
        }
    }
}
