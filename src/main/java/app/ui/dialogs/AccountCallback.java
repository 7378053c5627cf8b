package app.ui.dialogs;

import app.games.AppUtils;
import app.net.BaseCallback;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply handling shared by the account dialogs: the loading cover goes away on every outcome, a
 * failure shows the dialog's "fail" text and a server error its "server error" text, and a
 * successful body is handed to onResult as JSON.
 */
public abstract class AccountCallback extends BaseCallback<ResponseBody> {
    public final FullScreenDialog dialog;
    public final int failText;
    public final int serverErrorText;

    public AccountCallback(FullScreenDialog dialog, int failText, int serverErrorText) {
        super(dialog.context);
        this.dialog = dialog;
        this.failText = failText;
        this.serverErrorText = serverErrorText;
    }

    public abstract void onResult(JSONObject json) throws Exception;

    @Override
    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String title, String errorString) {
        dialog.setLoadingVisible(false);
        // The errorString passed in is replaced. With no response at all, failText is used; with
        // any response, serverErrorText. Call, throwable, response and title go to the base
        // handling unchanged.
        super.handleError(call, t, response, title, context.getString(response == null ? failText : serverErrorText));
    }

    @Override
    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.setLoadingVisible(false);
        try {
            // If body() is null, the NullPointerException is caught below and reported like a JSON
            // parse error. onResult's own exceptions land there too.
            onResult(new JSONObject(response.body().string()));
        } catch (Exception e) {
            // The localized message is appended straight after the server error text with no
            // separator.
            AppUtils.getInstance().showToast(context, false, context.getString(serverErrorText) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
