/*
 * Handles the answer to the commission table request started by CommissionTableFragment. It hides
 * the loading state, stores the parsed results object on the fragment and has the fragment bind
 * its groups. A failed call, a non-success status or a body that can't be parsed shows an error
 * instead.
 */
package app.affiliate;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionTableCallback implements Callback<ResponseBody> {

    public final CommissionTableFragment fragment;

    public CommissionTableCallback(CommissionTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.showLoading(false);
        AppUtils.getInstance().showFailure(fragment.getActivity().getResources().getString(R.string.commission_table_fail),
                fragment.requireContext(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.showLoading(false);
        try {
            int httpCode = response.code();
            // Only 200 to 203 count as success; any other code, such as 204 or 404, goes to
            // showHttpError with the error body.
            if (httpCode == 200 || httpCode == 201 || httpCode == 202 || httpCode == 203) {
                JSONObject jsonObject = new JSONObject(response.body().string());
                if(jsonObject.has("results")) {
                    fragment.results = jsonObject.optJSONObject("results");
                    // A results key holding something other than an object leaves results null, so
                    // nothing is bound.
                    if(fragment.results != null) {
                        CommissionTableFragment.bindGroups(fragment);
                    }
                }
            } else {
                AppUtils.getInstance().showHttpError(fragment.requireContext(), response.errorBody(), httpCode,
                        fragment.getActivity().getResources().getString(R.string.commission_table_server_error));
            }
        } catch (Exception e) {
            // Reached when the body can't be read or parsed, or when binding throws; the exception
            // message is appended to the server error text.
            AppUtils.getInstance().showToast(fragment.requireContext(), false,
                    fragment.getActivity().getResources().getString(R.string.commission_table_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
