/*
 * Receives the result of a withdraw submission made from the withdraw fragment. Both outcomes
 * first hide the fragment's loading indicator. A transport failure shows the submit-failed text. A
 * status outside 200–203 shows the server-error text together with the error body. A successful
 * body is parsed as JSON; if it holds a non-empty message, that message appears in a dialog and
 * the host activity's balance and header are refreshed.
 */
package app.withdraw;

import app.games.AppUtils;
import app.ui.dialogs.ConfirmDialog;

import com.live.jim.R;
import com.ixvevel.lg.Withdraw.WithdrawActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitWithdrawCallback implements Callback<ResponseBody> {
    public final WithdrawFragment fragment;

    public SubmitWithdrawCallback(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.showLoading(false);
        AppUtils.getInstance().showFailure(fragment.getActivity().getResources().getString(R.string.submit_withdraw_fail), fragment.getActivity(), t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.showLoading(false);

        try
        {
            final int code = response.code();

            // Only 200 to 203 count as success, so a 204 reply, for example, takes the error
            // branch.
            if (code != 200 && code != 201 && code != 202 && code != 203)
            {
                String httpStatusText = fragment.getActivity().getResources().getString(R.string.submit_withdraw_server_error);

                AppUtils.getInstance().showHttpErrorWithTitle(fragment.getActivity(), response.errorBody(), "Withdraw", code, httpStatusText);
            }
            else
            {
                // A null body or text that is not JSON throws here and ends in the catch below.
                String res = response.body().string();
                JSONObject resData = new JSONObject(res);

                if (resData.has("message"))
                {
                    final String message = resData.optString("message");

                    // If the message is absent or empty, handling ends with no dialog and no
                    // refresh.
                    if (!message.isEmpty())
                    {
                        ConfirmDialog messageDialog = new ConfirmDialog(fragment.getActivity(), fragment.getString(R.string.title_withdraw), message, false, true);
                        messageDialog.show();
                        // Withdraw data is reloaded only when the user dismisses the dialog, not
                        // at once.
                        messageDialog.setOnDismissListener(dialog -> {
                            fragment.loadWithdrawData();
                        });
                        // This cast assumes the fragment sits in a WithdrawActivity; any other
                        // host throws ClassCastException, which the catch below handles.
                        WithdrawActivity activity = (WithdrawActivity) fragment.getActivity();
                        activity.refreshWalletBalance(activity, activity.binding.badgeImage, activity.binding.subtitleText, "Withdraw");
                        activity.refreshHeader(activity.binding.labelText, activity.binding.subtitleText, activity.binding.iconImage);

                    }
                }
            }
        }
        catch (Exception e)
        {
            // Parse or cast errors are shown with the server-error text followed directly by the
            // exception message, then passed to CrashLogger.logException.
            AppUtils.getInstance().showToast(fragment.getActivity(), false, fragment.getActivity().getResources().getString(R.string.submit_withdraw_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
