package app.bankcard;

import android.content.Context;

import app.games.AppUtils;
import app.net.BaseCallback;

import com.live.jim.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the platforms-and-groups response that the betting record screen needs before it can
 * request any records.
 */
public class PlatformsCallback extends BaseCallback<ResponseBody> {
    public final BettingRecordFragment fragment;

    public PlatformsCallback(BettingRecordFragment bettingRecordFragment, Context context) {
        super(context);
        this.fragment = bettingRecordFragment;
    }

    @Override
    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String errorBody, String parsedErrorMessage) {
        // The spinner is hidden on every failure, unless the fragment is detached by then (the
        // answer is dropped). A null response selects the network-failure message, otherwise the
        // server-error message is used.
        if (this.fragment.getContext() == null) return;
        this.fragment.showLoading(Boolean.FALSE);
        super.handleError(call, t, response, errorBody, response == null ?
            this.fragment.requireActivity().getResources().getString(R.string.betting_platforms_and_groups_fail) :
            this.fragment.requireActivity().getResources().getString(R.string.betting_platforms_and_groups_server_error));
    }

    @Override
    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            JSONObject results;
            JSONObject json = new JSONObject(response.body().string());
            // Without a results object nothing is populated, and the loading indicator is
            // hidden because no record load is started.
            if (json.has("results")
                && (results = json.optJSONObject("results")) != null) {
                    this.fragment.groupsJson = results.optJSONArray("groups");
                    // populateGroups starts the first record load, and that load hides the loading
                    // indicator.
                    BettingRecordFragment.populateGroups(this.fragment);
            } else {
                this.fragment.showLoading(Boolean.FALSE);
            }
        } catch (Exception ex) {
            // Parse failures are shown as a toast with the exception message; groups stay unset.
            this.fragment.showLoading(Boolean.FALSE);
            AppUtils.getInstance().showToast(this.fragment.getContext(), Boolean.FALSE, ex.getLocalizedMessage());
        }
    }
}
