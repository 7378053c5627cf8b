/*
 * Handles the asynchronous reply to the downline request that AffiliateDownlineFragment sends when
 * its view is created. The fragment's loading indicator is cleared on every path. A failed call or
 * an HTTP status outside 200 to 203 shows an error. A usable body is parsed, and its "results"
 * object is handed to AffiliateDownlineFragment.loadDownlines, which fills the list.
 */
package app.affiliate;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AffiliateDownlineCallback implements Callback<ResponseBody>
{
    public final AffiliateDownlineFragment fragment;

    public AffiliateDownlineCallback(AffiliateDownlineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t)
    {
        AffiliateDownlineFragment parent = this.fragment;

        parent.showLoading(false);
        AppUtils.getInstance().showFailure(parent.getActivity().getResources().getString(R.string.affiliate_downline_fail), parent.requireContext(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        AffiliateDownlineFragment parent = this.fragment;

        // Loading is cleared before any parsing, so the indicator goes away even when the body is
        // unusable or throws.
        parent.showLoading(false);
        try
        {
            int statusCode = response.code();
            // Only 200, 201, 202 and 203 count as success; 204, redirects and every error status
            // go to showHttpError together with the server's error body.
            if(!(statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203))
            {
                AppUtils.getInstance().showHttpError(parent.requireContext(), response.errorBody(), statusCode, parent.getActivity().getResources().getString(R.string.affiliate_downline_server_error));
                return;
            }
            JSONObject responseObj = new JSONObject(response.body().string());
            JSONObject results;
            // A body without "results" is ignored silently, and so is one whose "results" is not a
            // JSON object.
            if (responseObj.has("results"))
            {
                results = responseObj.optJSONObject("results");
                if(results == null)
                    return;
                AffiliateDownlineFragment.loadDownlines(fragment, results);
            }
        }
        catch (Exception e)
        {
            // Read or JSON failures end here: the exception's localized message is appended
            // straight after the server-error text in a toast, and the exception is passed to
            // CrashLogger.
            AppUtils.getInstance().showToast(parent.requireContext(), false, parent.getActivity().getResources().getString(R.string.affiliate_downline_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
