package app.affiliate;

import app.games.AppUtils;

import com.live.jim.R;

import e.a.z2;

import org.json.JSONObject;

import h.h0;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the downline request. Loading is hidden on every outcome before any result is handled.
 */
public class AffiliateDownlineCallback implements Callback<h0>
{
    public final AffiliateDownlineFragment fragment;

    public AffiliateDownlineCallback(AffiliateDownlineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<h0> call, Throwable t)
    {
        AffiliateDownlineFragment parent = this.fragment;

        parent.showLoading(Boolean.valueOf(false));
        AppUtils.getInstance().showFailure(parent.s().getResources().getString(R.string.affiliate_downline_fail), parent.g0(), t);
    }

    @Override
    public void onResponse(Call<h0> call, Response<h0> response)
    {
        AffiliateDownlineFragment parent = this.fragment;

        parent.showLoading(Boolean.valueOf(false));
        try
        {
            int statusCode = response.code();
            // Only 200 to 203 count as success. Any other code, 204 included, goes to the HTTP
            // error display and no list is loaded.
            if(!(statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203))
            {
                AppUtils.getInstance().showHttpError(parent.g0(), response.errorBody(), statusCode, parent.s().getResources().getString(R.string.affiliate_downline_server_error));
                return;
            }
            // The body is read once as a string; a non-JSON body throws here and ends in the catch
            // below.
            JSONObject responseObj = new JSONObject(response.body().string());
            JSONObject results;
            // A response without "results", or with a non-object "results", leaves the list
            // untouched and shows nothing.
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
            AppUtils.getInstance().showToast(parent.g0(), false, parent.s().getResources().getString(R.string.affiliate_downline_server_error) + e.getLocalizedMessage());
            z2.a(e);
        }
    }
}
