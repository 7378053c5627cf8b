/*
 * Handles the mission list reply. Loading is turned off first. A 200 to 203 reply whose "results"
 * is a non-empty array is passed to MissionActivity.populateMissions. Other codes, failures and
 * exceptions are reported with the mission-list strings.
 */
package app.reward;

import app.games.AppUtils;

import com.live.jim.R;
import com.ixvevel.lg.Mission.MissionActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissionListCallback implements Callback<ResponseBody> {
    public final MissionActivity activity;

    public MissionListCallback(MissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.setLoading(false);
        AppUtils.getInstance().showFailure(activity.getResources().getString(R.string.mission_list_fail), activity, t);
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
                    // optJSONArray returns null when "results" is an object or some other type,
                    // and the check below skips that case.
                    JSONArray results = json.optJSONArray("results");
                    // An empty array leaves the current missions as they are, and no message is
                    // shown.
                    if (results != null && results.length() > 0) {
                        MissionActivity.populateMissions(activity, results);
                    }
                }
            } else {
                AppUtils.getInstance().showHttpError(activity, response.errorBody(), status_code, activity.getResources().getString(R.string.mission_list_server_error));
            }
        } catch (Exception e) {
            // Malformed JSON or a failed body read shows the server-error string with the
            // exception text appended, and is logged.
            AppUtils.getInstance().showToast(activity, false, activity.getResources().getString(R.string.mission_list_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
