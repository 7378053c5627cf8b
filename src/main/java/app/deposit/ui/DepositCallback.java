/*
 * Handles the server's answer to a request made for DepositActivity. Either outcome first ends the
 * activity's loading state. A failure shows a failure message; a 200 to 203 answer updates the
 * activity from the JSON "results" object; any other code is shown as an HTTP error. Values read
 * from the answer are written straight into the activity's fields, and the maintenance display and
 * the OTP dialog are started from here.
 */
package app.deposit.ui;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import app.games.AppUtils;
import app.ui.dialogs.otp.OtpDialog;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositCallback implements Callback<ResponseBody> {
    public final DepositActivity activity;

    public DepositCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.setLoading(false);
        String message = activity.getResources().getString(R.string.deposit_payment_providers_fail);
        AppUtils.getInstance().showFailure(message, activity, t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Loading ends before the answer is handled, as on failure; a channel shown from it starts
        // its own.
        activity.setLoading(false);
        try {
            int responseCode = response.code();
            // Only codes 200 through 203 count as success; every other code, 204 included, goes to
            // showHttpError with the error body.
            switch (responseCode) {
                case 200:
                case 201:
                case 202:
                case 203:
                    JSONObject body = new JSONObject(response.body().string());
                    if (body.has("results")) {
                        JSONObject results = body.optJSONObject("results");
                        if (results != null)
                        {
                            // Each key is applied only when present, so a missing key leaves the
                            // activity's earlier value unchanged.
                            if (results.has("bypass_dep")) {
                                activity.bypassDeposit = results.optBoolean("bypass_dep");
                            }

                            if (results.has("maintenance")) {
                                activity.maintenanceItems = results.optJSONArray("maintenance");
                                // The array is stored on the activity before showMaintenance runs,
                                // so the static helper sees the new list.
                                DepositActivity.showMaintenance(activity);
                            }

                            // A missing user_verify key shows nothing; the dialog appears only
                            // when the key is present and false. The activity is passed both as
                            // the context and as the dialog's third argument.
                            if (results.has("user_verify")) {
                                boolean verified = results.optBoolean("user_verify", false);
                                if (!verified) {
                                    OtpDialog otpDialog = new OtpDialog(activity, activity.depositSource, activity, "deposit");
                                    otpDialog.show();
                                }
                            }
                        }
                    }
                    break;
                default:
                    AppUtils.getInstance().showHttpError(activity, response.errorBody(), responseCode, activity.getResources().getString(R.string.deposit_payment_providers_server_error));
                    break;
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(activity, false, activity.getResources().getString(R.string.deposit_payment_providers_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
