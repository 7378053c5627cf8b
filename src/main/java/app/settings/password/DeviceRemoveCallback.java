/*
 * Ends the device-removal step of logging out. Whatever the outcome, whether a network failure or
 * any status, it hides the loading state and then starts the logout request.
 */
package app.settings.password;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRemoveCallback implements Callback<ResponseBody> {
    public final SettingsDialogFragment settingsFragment;

    public DeviceRemoveCallback(SettingsDialogFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        settingsFragment.setLoadingVisible(false);
        SettingsDialogFragment.logout(settingsFragment);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        settingsFragment.setLoadingVisible(false);
        try {
            // The status is not examined, so a rejected removal still leads to logout. If logout
            // throws, the catch calls it once more and logs the error.
            SettingsDialogFragment.logout(settingsFragment);
        } catch (Exception e) {
            SettingsDialogFragment.logout(settingsFragment);
            CrashLogger.logException(e);
        }
    }
}
