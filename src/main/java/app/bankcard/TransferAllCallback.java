package app.bankcard;

import app.games.AppUtils;

import com.live.jim.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

/**
 * Handles the transfer-all reply and, on success, repopulates the wallets from "results.wallets".
 */
public class TransferAllCallback implements Callback<ResponseBody> {
  public final PersonalWalletFragment owner;

  public TransferAllCallback(PersonalWalletFragment origin) {
    owner = origin;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    owner.setLoading(false);
    AppUtils.getInstance().showFailure(
        owner.s().getResources().getString(R.string.transfer_all_to_wallet_fail),
        owner.g0(),
        t);
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    owner.setLoading(false);
    try {
      int statusCode = response.code();
      if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
        JSONObject jsonObject = new JSONObject(response.body().string());
        // The message toast is optional; wallet updating continues without it.
        if (jsonObject.has("message")) {
          String message = jsonObject.optString("message");
          AppUtils.getInstance().showToast(owner.g0(), true, message);
        }

        // A missing or non-object "results" ends handling silently, with no error shown.
        if (!jsonObject.has("results")) {
          return;
        }

        JSONObject params = jsonObject.optJSONObject("results");
        if (params == null) {
          return;
        }

        JSONObject walletArr = params.optJSONObject("wallets");
        if (walletArr != null) {
          PersonalWalletFragment.populateWallets(owner, walletArr);
        } else {
          // Only a missing "wallets" inside a present "results" is reported to the user.
          AppUtils.getInstance().showToast(owner.g0(), false,
                                           "wallets object not found");
        }
      } else {
        AppUtils.getInstance().showHttpError(owner.g0(),
                                             response.errorBody(),
                                             statusCode,
                                             owner.s().getResources().getString(R.string.transfer_all_to_wallet_server_error));
      }
    } catch (Exception e) {
      AppUtils.getInstance().showToast(
          owner.g0(),
          false,
          owner.s().getResources().getString(R.string.transfer_all_to_wallet_server_error) + e.getLocalizedMessage());
    }
  }
}
