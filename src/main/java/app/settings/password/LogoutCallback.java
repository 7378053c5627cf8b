/*
 * Finishes a logout once the server answers. An accepted reply restores the stored locale,
 * restarts the app at the splash screen in a fresh task, and clears the token, the logged-in flag
 * and the session. Network failures, statuses outside 200 to 203, and bodies that can't be parsed
 * only show an error message, so the user stays logged in.
 */
package app.settings.password;

import android.app.Activity;
import android.content.Intent;

import app.games.AppUtils;
import app.games.PreferenceStore;
import app.games.SessionManager;

import com.live.jim.R;
import com.ixvevel.lg.MainActivity;
import com.ixvevel.lg.SplashScreenActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCallback implements Callback<ResponseBody> {
    public final SettingsDialogFragment settingsFragment;

    public LogoutCallback(SettingsDialogFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        settingsFragment.setLoadingVisible(false);
        AppUtils.getInstance().showFailure(settingsFragment.getActivity().getResources().getString(R.string.logout_fail), settingsFragment.requireContext(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        settingsFragment.setLoadingVisible(false);
        try {
            int statusCode = response.code();
            // Only 200 to 203 pass; any other code, such as 401, shows the logout server error.
            if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
                AppUtils.getInstance().showHttpError(settingsFragment.requireContext(), response.errorBody(), statusCode, settingsFragment.getActivity().getResources().getString(R.string.logout_server_error));
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            // The reply must carry a message field; without one, nothing changes and no message is
            // shown.
            if (!json.has("message")) {
                return;
            }
            // The listener is cast to MainActivity; a host of another type throws
            // ClassCastException, which the catch below turns into an error toast.
            Activity activity = (MainActivity) this.settingsFragment.listener;
            PreferenceStore.getInstance().restoreLocale(PreferenceStore.getInstance().getLocale(activity), activity);
            Intent intent = new Intent(activity, SplashScreenActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity of the old task, so Back
            // can't return to the logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            // The token is cleared, the logged-in flag is set false and the session is cleared, so
            // the splash screen starts as logged out.
            PreferenceStore.getInstance().setToken("");
            PreferenceStore.getInstance().setLoggedIn(settingsFragment.requireContext(), false);
            SessionManager.getInstance().clear();
        } catch (Exception e) {
            AppUtils.getInstance().showToast(settingsFragment.requireContext(), false,
                    settingsFragment.getActivity().getResources().getString(R.string.logout_server_error) +
                            e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
