/*
 * Handles the reward history reply. Loading is turned off first. A 200 to 203 reply whose
 * "results" is a non-empty array opens a RewardHistoryDialog listing it. Other codes, failures and
 * exceptions are reported with the reward-history strings.
 */
package app.reward;

import app.games.AppUtils;
import app.ui.dialogs.RewardHistoryDialog;

import com.live.jim.R;
import com.ixvevel.lg.Mission.RewardBoxActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardBoxHistoryCallback implements Callback<ResponseBody> {
    public final RewardBoxActivity activity;

    public RewardBoxHistoryCallback(RewardBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.setLoading(false);
        AppUtils.getInstance().showFailure(activity.getResources().getString(R.string.reward_collected_history_fail), activity, t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Turned off before the status check, so loading ends on every reply.
        activity.setLoading(false);
        try {
            int status_code = response.code();
            if (status_code == 200 || status_code == 201 || status_code == 202 || status_code == 203) {
                JSONObject json = new JSONObject(response.body().string());
                if (json.has("results")) {
                    JSONArray results = json.optJSONArray("results");
                    // An empty history shows no dialog and no message, so the tap has no visible
                    // result.
                    if (results != null && results.length() > 0) {
                        // A new dialog is made for each reply, so tapping again opens another
                        // dialog.
                        RewardHistoryDialog dialog = new RewardHistoryDialog(activity, results);
                        dialog.show();
                    }
                }
            } else {
                AppUtils.getInstance().showHttpError(activity, response.errorBody(),
                        status_code, activity.getResources().getString(R.string.reward_collected_history_server_error));
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(activity, false, activity.getResources().getString(R.string.reward_collected_history_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
