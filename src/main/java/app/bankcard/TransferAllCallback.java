/*
 * Handles the reply to a transfer-all request for a WalletFragment, and every path first hides its
 * loading state. On a 200 to 203 reply it shows the optional "message", then passes
 * results.wallets to WalletFragment.populateWallets to update the fragment from the reply itself.
 * Other status codes go to showHttpError, and transport failures go to showFailure. Parse errors
 * show only a toast.
 */
package app.bankcard;

import app.games.AppUtils;

import com.live.jim.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class TransferAllCallback implements Callback<ResponseBody> {
  public final WalletFragment owner;

  public TransferAllCallback(WalletFragment origin) {
    owner = origin;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    owner.showLoading(false);
    AppUtils.getInstance().showFailure(
        owner.requireActivity().getResources().getString(R.string.transfer_all_to_wallet_fail),
        owner.requireContext(),
        t);
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    owner.showLoading(false);
    try {
      int statusCode = response.code();
      if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
        JSONObject jsonObject = new JSONObject(response.body().string());
        // The message toast is shown whether or not wallet data follows in the same reply.
        if (jsonObject.has("message")) {
          String message = jsonObject.optString("message");
          AppUtils.getInstance().showToast(owner.requireContext(), true, message);
        }

        // A missing or non-object "results" ends quietly after any message toast.
        if (!jsonObject.has("results")) {
          return;
        }

        JSONObject params = jsonObject.optJSONObject("results");
        if (params == null) {
          return;
        }

        JSONObject walletsJson = params.optJSONObject("wallets");
        if (walletsJson != null) {
          WalletFragment.populateWallets(owner, walletsJson);
        } else {
          AppUtils.getInstance().showToast(owner.requireContext(), false,
                                           "wallets object not found");
        }
      } else {
        AppUtils.getInstance().showHttpError(owner.requireContext(),
                                             response.errorBody(),
                                             statusCode,
                                             owner.requireActivity().getResources().getString(R.string.transfer_all_to_wallet_server_error));
      }
    } catch (Exception e) {
      // The exception text is appended to the localized server-error string, and nothing is sent
      // to CrashLogger.
      AppUtils.getInstance().showToast(
          owner.requireContext(),
          false,
          owner.requireActivity().getResources().getString(R.string.transfer_all_to_wallet_server_error) + e.getLocalizedMessage());
    }
  }
}
