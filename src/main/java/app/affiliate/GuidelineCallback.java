/*
 * Handles the reply to the guideline request that GuidelineFragment sends with the user's language
 * locale. The loading indicator is cleared on every path. Failures and HTTP statuses other than
 * 200 to 203 produce an error message. A non-empty "affiliate_guidelines" array under "results" is
 * passed to GuidelineFragment.loadGuidelines.
 */
package app.affiliate;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuidelineCallback implements Callback<ResponseBody>
{
    public final GuidelineFragment fragment;

    public GuidelineCallback(GuidelineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t)
    {
        GuidelineFragment parent = this.fragment;

        parent.showLoading(false);
        AppUtils.getInstance().showFailure(parent.getActivity().getResources().getString(R.string.affiliate_guideline_fail), parent.requireContext(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        GuidelineFragment parent = this.fragment;

        parent.showLoading(false);
        try
        {
            int statusCode = response.code();
            // The accepted range is the same as in the downline callback: exactly 200 through 203.
            if(!(statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203))
            {
                AppUtils.getInstance().showHttpError(parent.requireContext(), response.errorBody(), statusCode, parent.getActivity().getResources().getString(R.string.affiliate_guideline_server_error));
                return;
            }
            JSONObject responseObj = new JSONObject(response.body().string());
            JSONObject results;
            if (responseObj.has("results"))
            {
                results = responseObj.optJSONObject("results");
                // A "results" value that is not an object ends handling silently.
                if(results == null)
                    return;
                JSONArray guidelineArray = results.optJSONArray("affiliate_guidelines");
                // An absent or empty array leaves whatever list is already shown instead of
                // clearing it.
                if(guidelineArray != null && guidelineArray.length() > 0)
                    GuidelineFragment.loadGuidelines(fragment, guidelineArray);
            }
        }
        catch (Exception e)
        {
            // Read or JSON errors are shown in a toast after the server-error text and logged to
            // CrashLogger.
            AppUtils.getInstance().showToast(parent.requireContext(), false, parent.getActivity().getResources().getString(R.string.affiliate_guideline_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
