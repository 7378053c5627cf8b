/*
 * Receives the answer to the deposit page request for a BankDepositFragment. It ends the
 * DepositActivity loading state, then for codes 200 to 203 parses the body and hands its "results"
 * object to BankDepositFragment.applyDepositConfig; any other code is shown as an HTTP error, and
 * a transport failure goes through showFailure.
 */
package app.deposit.ui;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

import app.games.AppUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositPageCallback implements Callback<ResponseBody> {

    public final BankDepositFragment host;

    public DepositPageCallback(BankDepositFragment activity) {
        host = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A fragment the screen replaced meanwhile (one re-created with it, or a channel left
        // before its data came) takes no answer.
        if (!host.isAdded()) {
            return;
        }
        ((DepositActivity)host.getActivity()).setLoading(false);

        try {
            int responseCode = response.code();
            // Only 200 to 203 count as success; 204 or any other code goes to the error branch.
            switch (responseCode) {
                case 200:
                case 201:
                case 202:
                case 203:
                    // The body can be read only once; a body that is not a JSON object throws and
                    // ends in the catch below.
                    JSONObject resObj = new JSONObject(response.body().string());

                    if(resObj.has("results")) {
                        JSONObject data = resObj.optJSONObject("results");
                        // A missing "results" key, or a value that is not an object, leaves the
                        // fragment unchanged and shows no message.
                        if (data != null) {
                            BankDepositFragment.applyDepositConfig(host,data);


                        }
                    }
                    break;
                default:
                    AppUtils.getInstance().showHttpError(host.getContext(), response.errorBody(), responseCode, host.getResources().getString(R.string.deposit_page_data_server_error));
                    break;
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(host.getContext(), false, host.getResources().getString(R.string.deposit_page_data_server_error) + e.getLocalizedMessage());
            // The exception is also passed to CrashLogger.logException beside the toast.
            CrashLogger.logException(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (!host.isAdded()) {
            return;
        }
        ((DepositActivity)host.getActivity()).setLoading(false);
        AppUtils.getInstance().showFailure(host.getResources().getString(R.string.deposit_page_data_fail), host.getContext(), t);
    }

}
