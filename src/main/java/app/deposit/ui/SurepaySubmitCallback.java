/*
 * Handles the Surepay deposit submission through BaseCallback's onSuccess and handleError hooks,
 * both of which hide the fragment's loading state first. On codes 200 to 203 the DepositActivity
 * is marked as submitted and, when the "results" object has a "url", that path is joined to
 * SurepayFragment.webDomain and opened in InAppBrowserActivity in portrait; other codes and parse
 * errors show Surepay error messages.
 */
package app.deposit.ui;

import android.content.Context;
import android.content.Intent;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;
import com.ixvevel.lg.InAppBrowserActivity;

import org.json.JSONObject;

import app.games.AppUtils;
import app.net.BaseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class SurepaySubmitCallback extends BaseCallback<ResponseBody> {

    public final SurepayFragment host;

    public SurepaySubmitCallback(SurepayFragment surepayFragment, Context context) {
        super(context);
        host = surepayFragment;
    }

    @Override
    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String errorCode, String message) {
        host.showLoading(false);
        // A null response means no HTTP answer arrived, so the failure text is passed on; with a
        // response the server error text is passed instead, and BaseCallback's handleError
        // receives it.
        super.handleError(call, t, response, errorCode, response == null ? host.getContext().getResources().getString(R.string.submit_surepay_fail) : host.getContext().getResources().getString(R.string.submit_surepay_server_error));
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
                    ((DepositActivity)host.host).setDepositSubmitted(true);
                    JSONObject resObj = new JSONObject(response.body().string());

                    if(resObj.has("results")) {
                        JSONObject result = resObj.optJSONObject("results");
                        if (result != null && result.has("url")) {
                            // The path is appended as is, with no separator added: a webDomain of
                            // D and a url of /pay give D/pay.
                            String url = SurepayFragment.webDomain + result.optString("url" , "");

                            Intent intent = new Intent(host.requireContext(), InAppBrowserActivity.class);
                            intent.putExtra("url" , url);
                            intent.putExtra("screen" , "Portrait");
                            host.startActivity(intent);

                        }
                    }
                    break;

                default:
                    AppUtils.getInstance().showHttpError(host.getContext(), response.errorBody(), responseCode , host.getContext().getResources().getString(R.string.submit_surepay_server_error));
                    break;
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(host.requireContext(), false, host.getContext().getResources().getString(R.string.submit_surepay_server_error) + e.getLocalizedMessage() );
        }
    }
}
