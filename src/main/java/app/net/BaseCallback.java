/*
 * Adapts Retrofit's Callback so subclasses implement only onSuccess for 2xx responses, while
 * transport failures and non-2xx responses both go to handleError, which reports them through
 * AppUtils using the stored Context.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import app.games.AppUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<ResponseBody> {

    public Context context;

    public BaseCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(
            Call<ResponseBody> call,
            Response<ResponseBody> response
    );

    @Override
    public void onFailure(
            Call<ResponseBody> call,
            Throwable t
    ) {
        // Failures such as NoConnectionException arrive with no response, so handleError takes its
        // showFailure branch with an empty message.
        handleError(call, t, null, null, "");
    }

    @Override
    public void onResponse(
            Call<ResponseBody> call,
            Response<ResponseBody> response
    ) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            handleError(call, null, response, "", "");
        }
    }

    public void handleError(
            Call<ResponseBody> call,
            Throwable t,
            Response<ResponseBody> response,
            String title,
            String errorString
    ) {
        if (response == null) {
            AppUtils.getInstance().showFailure(errorString, context, t);
        } else {
            if (response.errorBody() != null) {
                // onResponse passes an empty title and so lands in showHttpError; callers that
                // supply a title get showHttpErrorWithTitle.
                if (TextUtils.isEmpty(title)) {
                    AppUtils.getInstance().showHttpError(context, response.errorBody(), response.code(), errorString);
                } else {
                    AppUtils.getInstance().showHttpErrorWithTitle(context, response.errorBody(), title, response.code(), errorString);
                }
            } else {
                // Retrofit gives every unsuccessful Response an error body, so only a successful
                // response passed in directly reaches this throw.
                throw new AssertionError();
            }
        }
    }
}
