/*
 * Handles the answer to a bank deposit submission made from a BankDepositFragment, clearing the
 * loading state first in every case. On codes 200 to 203 the DepositActivity is marked as
 * submitted, and a non-empty "message" in the body is shown in a ConfirmDialog whose dismissal
 * requests the deposit page again through DepositPageCallback, so the fragment is refilled only
 * after the user closes the dialog. Other codes, parse errors and transport failures each show
 * their own error text.
 */
package app.deposit.ui;

import android.content.DialogInterface;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import errors.reporting.CrashLogger;

import java.util.Objects;

import org.json.JSONObject;

import app.games.AppUtils;
import app.net.ApiClient;
import app.ui.dialogs.ConfirmDialog;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositSubmitCallback implements Callback<ResponseBody> {

    public final BankDepositFragment host;

    public DepositSubmitCallback(BankDepositFragment activity) {
        host = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        host.showLoading(false);

        try {
            int responseCode = response.code();

            switch (responseCode) {
                case 200:
                case 201:
                case 202:
                case 203:
                    ((DepositActivity)host.callback).setDepositSubmitted(true);
                    JSONObject resObj = new JSONObject(response.body().string());

                    if(resObj.has("message")) {
                        String msg = resObj.optString("message");
                        // A missing or empty message shows no dialog and so never triggers the
                        // page reload either.
                        if (!msg.isEmpty()) {
                            ConfirmDialog dialog
                    = new ConfirmDialog(host.getContext(),
                                    host.getResources().getString(R.string.title_deposit),
                                    msg, false, true);
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    BankDepositFragment fragment = host;
                                    Objects.requireNonNull(fragment);

                                    // The reload reuses DepositPageCallback, which drops the
                                    // answer if the fragment is no longer added.
                                    ApiClient.getInstance()
                                            .getApi()
                                            .getDepositPage()
                                            .enqueue(new DepositPageCallback(fragment));
                                }
                            });

                        }
                    }
                    break;
                default:
                    // The error is shown with the fixed title "Deposit" and the
                    // submit_deposit_server_error text.
                    AppUtils.getInstance().showHttpErrorWithTitle(host.getContext(), response.errorBody(), "Deposit", responseCode, host.getResources().getString(R.string.submit_deposit_server_error));
                    break;
            }
        } catch (Exception e) {
            // Parse failures get a toast with the exception message appended to the error text and
            // are logged through CrashLogger.
            AppUtils.getInstance().showToast(host.getContext(), false, host.getResources().getString(R.string.submit_deposit_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        host.showLoading(false);
        AppUtils.getInstance().showFailure(host.getResources().getString(R.string.submit_deposit_fail), host.getContext(), t);
    }

}
