/*
 * Handles the Retrofit reply to a locale update. Both outcomes first clear the activity's loading
 * state. A status from 200 to 203 then reloads the landing. Any other status, or a transport
 * failure, is reported through AppUtils with its own locale error string.
 */
package app.games.main;

import android.content.Context;

import app.games.AppUtils;

import com.ixvevel.lg.MainActivity;
import com.live.jim.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a member's locale update: once the server keeps the new locale, the landing is loaded
 * again in it.
 */
public class LanguageCallback implements Callback<ResponseBody> {
    public final MainActivity activity;
    /**
     * Supplies the error strings and the place errors are shown; it is kept apart from activity.
     */
    public final Context context;

    public LanguageCallback(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Cleared before branching, so the loading indicator stops on every response, good or bad.
        activity.setLoading(false);
        int statusCode = response.code();
        // Only these four codes count as success. For example, a 204 falls to the error branch.
        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            activity.fetchLanding();
        } else {
            AppUtils.getInstance().showHttpError(context, response.errorBody(), statusCode, context.getResources().getString(R.string.update_locale_server_error));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.setLoading(false);
        AppUtils.getInstance().showFailure(context.getResources().getString(R.string.update_locale_fail), context, t);
    }
}
