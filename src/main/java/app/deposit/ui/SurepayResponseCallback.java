/*
 * Receives the Surepay configuration response for a SurepayFragment. It ends the DepositActivity
 * loading state, then on codes 200 to 203 parses the body and passes its "results" object to
 * SurepayFragment.applyConfig; other codes show an HTTP error with surepay_server_error, and a
 * transport failure shows surepay_fail.
 */
package app.deposit.ui;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import org.json.JSONObject;

import app.games.AppUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurepayResponseCallback implements Callback<ResponseBody> {
    public final SurepayFragment host;

    public SurepayResponseCallback(SurepayFragment aThis) {
        host = aThis;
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

            switch (responseCode) {
                case 200:
                case 201:
                case 202:
                case 203:
                    // A body that is not valid JSON throws into the catch below; a "results" value
                    // that is missing or not an object is skipped without a message.
                    JSONObject resObj = new JSONObject(response.body().string());

                    if(resObj.has("results")) {
                        JSONObject data = resObj.optJSONObject("results");
                        if (data != null) {
                            SurepayFragment.applyConfig(host, data);
                        }
                    }
                    break;
                default:
                    AppUtils.getInstance().showHttpError(host.getContext(), response.errorBody(), responseCode, host.getContext().getResources().getString(R.string.surepay_server_error));
                    break;
            }
        } catch (Exception e) {
            // Exceptions here are only toasted, with their message appended; they are not passed
            // to a crash logger.
            AppUtils.getInstance().showToast(host.getContext(), false, host.getContext().getResources().getString(R.string.surepay_server_error) + e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (!host.isAdded()) {
            return;
        }
        ((DepositActivity)host.getActivity()).setLoading(false);
        AppUtils.getInstance().showFailure(host.getContext().getResources().getString(R.string.surepay_fail), host.getContext(), t);
    }
}
