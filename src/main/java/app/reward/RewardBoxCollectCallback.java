/*
 * Handles the reply to a reward claim. A 200 to 203 reply with a "results" object opens an
 * OpenChestDialog showing "claimed_amount" and ends the activity's refreshing state. Other codes,
 * failures and exceptions are reported with the collect-reward strings. No loading indicator is
 * changed here.
 */
package app.reward;

import app.games.AppUtils;
import app.ui.misc.OpenChestDialog;

import com.live.jim.R;
import com.ixvevel.lg.Mission.RewardBoxActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardBoxCollectCallback implements Callback<ResponseBody> {
    public final RewardBoxActivity activity;

    public RewardBoxCollectCallback(RewardBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only reports the failure; the refreshing state is left as it was.
        AppUtils.getInstance().showFailure(activity.getResources().getString(R.string.collect_reward_box_fail), activity, t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            int status_code = response.code();
            if (status_code == 200 || status_code == 201 || status_code == 202 || status_code == 203) {
                JSONObject json = new JSONObject(response.body().string());
                if (json.has("results")) {
                    JSONObject results = json.optJSONObject("results");
                    if (results != null) {
                        // A missing amount is passed to the dialog as an empty string.
                        String amountWon = results.optString("claimed_amount", "");

                        // Each successful claim makes a new dialog and replaces the activity's
                        // chestDialog reference.
                        activity.chestDialog = new OpenChestDialog(activity, amountWon);
                        if (activity.chestDialog != null) {
                            if (!activity.chestDialog.isShowing()) activity.chestDialog.show();
                            else activity.chestDialog.dismiss();
                        }
                        // Refreshing is turned off only on this path; error replies and exceptions
                        // leave it unchanged.
                        activity.setRefreshing(false);
                    }
                }
            } else {
                AppUtils.getInstance().showHttpError(activity, response.errorBody(),
                        status_code, activity.getResources().getString(R.string.collect_reward_box_server_error));
            }
        } catch (Exception e) {
            // Errors while parsing or showing the dialog end here and are logged.
            AppUtils.getInstance().showToast(activity, false, activity.getResources().getString(R.string.collect_reward_box_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
