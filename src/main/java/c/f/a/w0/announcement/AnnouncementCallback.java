/*
 * Handles the reply to the announcements request sent from AnnouncementFragment.onStart. Both
 * outcomes first hide the loading view, then stop if the dialog is no longer attached. A 200 to
 * 203 reply has results.announcements stored on the fragment, and the list is then built or
 * refreshed. Other status codes show an HTTP error, and any exception while handling the reply
 * shows a toast and is logged.
 */
package c.f.a.w0.announcement;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementCallback implements Callback<ResponseBody> {
    public final AnnouncementFragment fragment;

    public AnnouncementCallback(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The loading view is hidden before the attached check, so it is hidden even when nothing
        // else happens.
        fragment.setLoadingVisible(false);
        // A dialog closed before the answer has no activity left to show it in.
        if (!fragment.isAdded()) {
            return;
        }
        AppUtils.getInstance().showFailure(fragment.requireActivity().getResources().getString(R.string.announcement_fail), fragment.requireActivity(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.setLoadingVisible(false);
        if (!fragment.isAdded()) {
            return;
        }
        try {
            int statusCode = response.code();

            // Only codes 200 to 203 count as success; for example, a 204 goes to the error branch.
            if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
                // string() reads the whole body in one go.
                JSONObject jObj = new JSONObject(response.body().string());

                if (jObj.has("results")) {
                    JSONObject obj = jObj.optJSONObject("results");

                    if (obj != null) {
                        fragment.announcements = obj.optJSONArray("announcements");

                        // An empty first result leaves the list unbound, with no adapter set; an
                        // empty reload clears the list shown.
                        if (fragment.announcements.length() > 0 || fragment.adapter != null) {
                            AnnouncementFragment.setupRecyclerView(fragment);
                        }
                    }
                }
            } else {
                // For codes outside 200 to 203 the error body and status code are handed over
                // together with the fallback message.
                AppUtils.getInstance().showHttpError(fragment.requireActivity(), response.errorBody(), statusCode, fragment.requireActivity().getResources().getString(R.string.announcement_server_error));
            }
        } catch (Exception e) {
            // The exception's message is appended straight after the server-error string.
            AppUtils.getInstance().showToast(fragment.requireActivity(), false, fragment.requireActivity().getResources().getString(R.string.announcement_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
