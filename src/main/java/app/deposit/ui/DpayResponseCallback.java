/*
 * Handles the server reply to a Dpay deposit submission for a DpayFragment. Both paths first hide
 * the fragment's loading state. A failure gets a Dpay-specific message, picked by whether any HTTP
 * response arrived. A 200–203 reply marks the host activity's deposit as submitted and, when the
 * body carries results.url, opens that address in the in-app browser in portrait.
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

public class DpayResponseCallback extends BaseCallback<ResponseBody> {
    public final DpayFragment fragment;

    public DpayResponseCallback(DpayFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    // 에러가 발생한 경우
    @Override
    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response,
                               String forbiddenMessage, String fallbackMessage) {
        fragment.showLoading(false);
        // A null response means no HTTP reply came back, so the failure text is used; any reply,
        // such as a 500, gets the server-error text instead. The caller's fallbackMessage is
        // replaced, while forbiddenMessage passes through unchanged.
        String msg = (response == null)
                ? fragment.requireContext().getResources().getString(R.string.submit_dpay_fail)
                : fragment.requireContext().getResources().getString(R.string.submit_dpay_server_error);
        super.handleError(call, t, response, forbiddenMessage, msg);
    }

    // 성공적으로 실행된 경우
    @Override
    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.showLoading(false);
        try {
            int code = response.code();
            // Only 200 to 203 count as success; a 204 or any other code goes to showHttpError. The
            // submitted flag is set before the body is parsed, so it stays set even if parsing
            // then fails.
            if (code == 200 || code == 201 || code == 202 || code == 203) {
                ((DepositActivity) fragment.host).setDepositSubmitted(true);

                JSONObject rootObject = new JSONObject(response.body().string());
                if (rootObject.has("results")) {
                    JSONObject resultsObject = rootObject.optJSONObject("results");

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
                        fragment.requireContext().getResources().getString(R.string.submit_dpay_server_error));
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(
                    fragment.getContext(), false,
                    fragment.requireContext().getResources().getString(R.string.submit_dpay_server_error) + e.getLocalizedMessage());
        }
    }
}
