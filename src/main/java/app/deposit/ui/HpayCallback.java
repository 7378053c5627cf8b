/*
 * Receives the reply to the Hpay deposit data request for one HpayFragment. Both outcomes return
 * early if the fragment is no longer added, and otherwise switch off the activity's loading
 * indicator first. A failed call is shown as a failure message, a non-success code goes to an HTTP
 * error display, and the "results" object of a successful body goes to
 * HpayFragment.populateResults.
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

public class HpayCallback  implements Callback<ResponseBody> {
    public final HpayFragment fragment;

    public HpayCallback(HpayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A fragment the screen replaced meanwhile (one re-created with it, or a channel left
        // before its data came) takes no answer.
        if (!fragment.isAdded()) {
            return;
        }
        ((DepositActivity)fragment.getActivity()).setLoading(false);
        AppUtils.getInstance().showFailure(fragment.requireActivity().getResources().getString(R.string.hpay_fail), fragment.requireActivity(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String payload;
        JSONObject root;
        JSONObject results;
        if (!fragment.isAdded()) {
            return;
        }
        ((DepositActivity)fragment.getActivity()).setLoading(false);
        try {
            int code = response.code();
            // Only codes 200 to 203 count as success; a 404, for example, is shown with its error
            // body and the server error text.
            if (code != 200 && code != 201 && code != 202 && code != 203) {
                AppUtils.getInstance().showHttpError(fragment.requireActivity(), response.errorBody(), code, fragment.requireActivity().getResources().getString(R.string.hpay_server_error));
            } else {
                // The body can be read only once; text that is not JSON throws and lands in the
                // catch below.
                payload = response.body().string();
                root = new JSONObject(payload);
                // A reply without "results", or with a value there that is not an object, leaves
                // the form as it was.
                if (root.has("results")) {
                    results = root.optJSONObject("results");
                    if (results != null) {
                        HpayFragment.populateResults(fragment, results);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown inside populateResults, is shown as a toast: the
            // server error text followed by the exception's message.
            AppUtils.getInstance().showToast(fragment.requireActivity(), false, fragment.requireActivity().getResources().getString(R.string.hpay_server_error) + e.getLocalizedMessage());
        }
    }

}
