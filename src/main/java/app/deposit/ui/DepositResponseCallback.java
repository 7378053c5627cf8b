/*
 * Handles the answer to a deposit request made for a DepositFragment. Both callbacks first drop
 * the result if the fragment is no longer attached, then switch off the host DepositActivity's
 * loading state. A 200 to 203 reply has its JSON body read, and a "results" object in it is handed
 * to DepositFragment.applyDepositConfig. Other status codes go to the shared HTTP error display.
 */
package app.deposit.ui;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import app.games.AppUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositResponseCallback implements Callback<ResponseBody> {
    public final DepositFragment presenter;

    public DepositResponseCallback(DepositFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        if (!presenter.isAdded()) {
            return;
        }
        ((DepositActivity) presenter.getActivity()).setLoading(false);
        // Network failures get the payment-failure text, while bad replies below get the
        // server-error text.
        AppUtils.getInstance().showFailure(presenter.requireActivity().getResources().getString(R.string.tpay_fail), presenter.requireActivity(), error);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A fragment the screen replaced meanwhile (one re-created with it, or a channel left
        // before its data came) takes no answer.
        if (!presenter.isAdded()) {
            return;
        }
        ((DepositActivity) presenter.getActivity()).setLoading(false);
        try {
            int code = response.code();
            // Only 200 to 203 count as success; any other code, 204 included, falls through to the
            // error display below.
            switch (code) {
                case 200:
                case 201:
                case 202:
                case 203:
                    JSONObject body = new JSONObject(response.body().string());
                    // A success body with no "results" key, or a non-object value there, changes
                    // nothing and returns quietly.
                    if(body.has("results")){
                        JSONObject results = body.optJSONObject("results");
                        if(results != null){
                            DepositFragment.applyDepositConfig(presenter, results);
                        }
                    }
                    return;
            }

            ResponseBody errorBody = response.errorBody();
            AppUtils.getInstance().showHttpError(presenter.requireActivity(), errorBody, code, presenter.requireActivity().getResources().getString(R.string.tpay_server_error));
        } catch (Exception e) {
            AppUtils.getInstance().showToast(presenter.requireActivity(), false, presenter.requireActivity().getResources().getString(R.string.tpay_server_error) + e.getLocalizedMessage());
        }

    }
}
