/*
 * Handles the reply to a Tpay deposit submission made from a DepositFragment, in the same shape as
 * the Dpay callback but with Tpay messages. Loading is hidden on every path. A 200–203 reply flags
 * the host activity, reached through the fragment's listener field, as having a submitted deposit,
 * and a results.url in the body opens in the in-app browser locked to portrait.
 */
package app.deposit.ui;

import android.content.Context;
import android.content.Intent;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;
import com.ixvevel.lg.InAppBrowserActivity;

import app.games.AppUtils;
import app.net.BaseCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TpayResponseCallback extends BaseCallback<ResponseBody> {
    public final DepositFragment fragment;

    public TpayResponseCallback(DepositFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response,
                               String forbiddenMessage, String fallbackMessage) {
        fragment.showLoading(false);
        // Without a response the request never got an HTTP reply, so the submit-failed text
        // replaces the caller's fallback; with one, the server-error text is used.
        String msg = (response == null)
                ? fragment.requireContext().getResources().getString(R.string.submit_tpay_fail)
                : fragment.requireContext().getResources().getString(R.string.submit_tpay_server_error);
        super.handleError(call, t, response, forbiddenMessage, msg);
    }

    @Override
    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.showLoading(false);
        try {
            int code = response.code();
            if (code == 200 || code == 201 || code == 202 || code == 203) {
                ((DepositActivity) fragment.listener).setDepositSubmitted(true);
                // Reading the body or parsing it can throw; the catch below turns that into a
                // toast ending in the exception's message, after the submitted flag was already
                // set.
                JSONObject rootObject = new JSONObject(response.body().string());
                if (rootObject.has("results")) {
                    JSONObject resultsObject = rootObject.optJSONObject("results");
                    // No url key means success with nothing to open, and the screen stays as it
                    // is.
                    if (resultsObject != null && resultsObject.has("url")) {
                        String url = resultsObject.optString("url", "");
                        Intent intent = new Intent(fragment.getContext(), InAppBrowserActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("screen", "Portrait");
                        fragment.startActivity(intent);
                    }
                }
            } else {
                AppUtils.getInstance().showHttpError(
                        fragment.requireContext(), response.errorBody(), code,
                        fragment.requireContext().getResources().getString(R.string.submit_tpay_server_error));
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(
                    fragment.getContext(), false,
                    fragment.requireContext().getResources().getString(R.string.submit_tpay_server_error) + e.getLocalizedMessage());
        }
    }
}
