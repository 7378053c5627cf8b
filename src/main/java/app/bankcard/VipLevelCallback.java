/*
 * Handles the reply to a VIP level list request for a VipLevel screen. Both callbacks first clear
 * that screen's loading state, then either report the failure or install the returned levels in
 * its adapter and scroll to the user's current level. Network failures, non-success status codes
 * and unreadable bodies each take their own error path.
 */
package app.bankcard;

import app.games.AppUtils;

import com.live.jim.R;
import com.ixvevel.lg.PersonalInfo.VipLevel;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipLevelCallback implements Callback<ResponseBody> {
    public final VipLevel level;

    public VipLevelCallback(final VipLevel level) {
        this.level = level;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        level.setLoading(false);

        String message = level.getResources().getString(R.string.vip_lvl_list_fail);
        AppUtils.getInstance().showFailure(message, level, t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        level.setLoading(false);
        try {
            int responseCode = response.code();
            // Only 200 to 203 count as success; any other code, including other 2xx codes, goes to
            // the HTTP error display along with the error body.
            if (responseCode != 200 && responseCode != 201 && responseCode != 202 && responseCode != 203) {
                String message = level.getResources().getString(R.string.vip_lvl_list_server_error);
                AppUtils.getInstance().showHttpError(level, response.errorBody(), responseCode, message);
            } else {
                JSONObject jBody = new JSONObject(response.body().string());

                // A success body without "results" changes nothing on screen.
                if (jBody.has("results")) {
                    // show details
                    level.levelsJson = jBody.optJSONArray("results");
                    level.levelAdapter.levels = level.levelsJson;
                    // refresh the level list
                    level.levelAdapter.notifyDataSetChanged();

                    // The first level flagged isCurrentLevel wins; example: flags [false, true,
                    // true] give index 1, and with none flagged currentLevelIndex keeps its
                    // earlier value.
                    for(int x = 0; x < level.levelsJson.length(); x++) {
                        JSONObject jsonObject = level.levelsJson.optJSONObject(x);
                        if (jsonObject.optBoolean("isCurrentLevel")) {
                            level.currentLevelIndex = x;
                            break;
                        }
                    }

                    level.binding.levelRecycler.scrollToPosition(level.currentLevelIndex);

                    return;
                }
            }
        } catch (Exception e) {
            // A read or parse failure shows the server-error text followed by the exception
            // message, and the exception is also logged.
            String message = level.getResources().getString(R.string.vip_lvl_list_server_error);
            AppUtils.getInstance().showToast(level, false, message + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
