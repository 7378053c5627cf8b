/*
 * Handles the reply to the user bank cards request that BankCardsFragment enqueues. A status of
 * 200 to 203 is parsed, and its "results" object is handed to BankCardsFragment.applyResponse.
 * Other codes go to showHttpError. Any exception while reading, parsing or applying becomes a
 * toast and a CrashLogger report. Outside a failure that arrives after detach, the fragment's
 * loading indicator is hidden first.
 */
package app.bankcard;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankCardsCallback implements Callback<ResponseBody> {
    /**
     * The fragment whose context, strings and views every reply path uses.
     */
    public final BankCardsFragment fragment;

    public BankCardsCallback(BankCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {

        // A failure that arrives after the fragment is detached is dropped.
        if (fragment.getContext() == null) return;
        fragment.showLoading(false);
        AppUtils.getInstance().showFailure(fragment.getContext().getResources().getString(R.string.user_bank_cards_fail), fragment.getContext(), throwable);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Hidden before any parsing, so the indicator goes away even if the body turns out bad.
        fragment.showLoading(false);

        try {
            int code = response.code();
            // Only 200 to 203 count as success; 204 and the other 2xx codes go to the error
            // branch.
            if (code == 200 || code == 201 || code == 202 || code == 203) {

                // body().string() reads the whole OkHttp body, which can be read only once.
                JSONObject responseJson = new JSONObject(response.body().string());
                // A missing or non-object "results" leaves the screen as it was, with the loading
                // indicator already hidden.
                if (responseJson.has("results")) {
                    JSONObject jResult = responseJson.optJSONObject("results");
                    if (jResult != null)
                        BankCardsFragment.applyResponse(fragment, jResult);
                }
            } else {
                AppUtils.getInstance().showHttpError(fragment.getContext(), response.errorBody(), code, fragment.getContext().getResources().getString(R.string.user_bank_cards_server_error));

            }

        } catch (Exception ex) {
            // The toast is skipped once the fragment is detached, but the exception is still
            // handed to CrashLogger.logException.
            if (fragment.getContext() != null)
                AppUtils.getInstance().showToast(fragment.getContext(), false, fragment.getString(R.string.user_bank_cards_server_error) + ex.getLocalizedMessage());

            // Logged whether or not the toast was shown.
            CrashLogger.logException(ex);

        }
    }
}
