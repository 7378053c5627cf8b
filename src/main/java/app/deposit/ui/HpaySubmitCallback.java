/*
 * Handles the answer to an Hpay deposit submission made for HpayFragment. Both paths first hide
 * the fragment's loading state. On codes 200 to 203 it marks the host DepositActivity's deposit as
 * submitted. When "results" carries a "url", it opens that URL in InAppBrowserActivity in
 * portrait. Other codes are shown as HTTP errors, and call errors go through BaseCallback with a
 * message chosen here.
 */
package app.deposit.ui;

import android.content.Context;
import android.content.Intent;

import app.games.AppUtils;
import app.net.BaseCallback;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;
import com.ixvevel.lg.InAppBrowserActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HpaySubmitCallback extends BaseCallback<ResponseBody> {
    public final HpayFragment host;

    public HpaySubmitCallback(HpayFragment host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String errorMsg, String errorCode) {
        // With no response the message reports a failed submission; with a response, it reports a
        // server error.
        host.showLoading(false);
        String message = response == null
                ? host.getContext().getResources().getString(R.string.submit_hpay_fail)
                : host.getContext().getResources().getString(R.string.submit_hpay_server_error);
        super.handleError(call, t, response, errorMsg, message);
    }

    @Override
    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        host.showLoading(false);
        try {
            int responseCode = response.code();
            switch (responseCode) {
                case 200:
                case 201:
                case 202:
                case 203:
                    // host.listener must be a DepositActivity or this cast throws. The deposit is
                    // marked submitted before the body is parsed, so it stays marked even if
                    // parsing throws.
                    DepositActivity activity = (DepositActivity)host.listener;
                    activity.setDepositSubmitted(true);
                    JSONObject body = new JSONObject(response.body().string());
                    if (body.has("results")) {
                        JSONObject results = body.optJSONObject("results");
                        // A results object without "url" opens nothing.
                        if (results != null && results.has("url")) {
                            String url = results.optString("url", "");

                            Intent intent = new Intent(host.getActivity(), InAppBrowserActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("screen", "Portrait");
                            host.startActivity(intent);
                        }
                    }
                    break;
                default:
                    AppUtils.getInstance().showHttpError(host.getContext(), response.errorBody(), responseCode, host.getContext().getResources().getString(R.string.submit_hpay_server_error));
                    break;
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(host.getActivity(), false, host.getContext().getResources().getString(R.string.submit_hpay_server_error) + e.getLocalizedMessage());
        }
    }
}
