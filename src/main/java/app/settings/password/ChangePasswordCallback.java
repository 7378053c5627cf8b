/*
 * Handles the server's reply to the change-password request sent by the submit listener. Both
 * outcomes first hide the fragment's loading state. A network failure shows a failure message, and
 * a status outside 200 to 203 shows an HTTP error. Otherwise the body is parsed as JSON, whose
 * code and message fields decide a success or failure toast.
 */
package app.settings.password;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<ResponseBody> {

    public final ChangePasswordFragment passwordFragment;

    public ChangePasswordCallback(ChangePasswordFragment fragment) {
        this.passwordFragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        passwordFragment.showLoading(false);
        AppUtils.getInstance().showFailure(passwordFragment.getActivity().getResources().getString(R.string.change_password_fail), passwordFragment.requireContext(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        passwordFragment.showLoading(false);
        try {
            int statusCode = response.code();
            // Only 200 to 203 count as success; any other status, such as 204 or 400, goes to the
            // HTTP error message.
            if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
                AppUtils.getInstance().showHttpError(passwordFragment.requireContext(), response.errorBody(), statusCode, passwordFragment.getActivity().getResources().getString(R.string.change_password_server_error));
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            // A body without a code field ends here silently, with no toast.
            if (!json.has("code")) {
                return;
            }
            // The toast counts as success only when code is exactly 200; a code that can't be read
            // as a number falls back to 0 and shows as a failure.
            boolean success = json.optInt("code", 0) == 200;
            AppUtils.getInstance().showToast(passwordFragment.requireContext(), success, json.optString("message", ""));
        } catch (Exception e) {
            AppUtils.getInstance().showToast(passwordFragment.requireContext(), false,
                    passwordFragment.getActivity().getResources().getString(R.string.change_password_server_error) +
                            e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
