/*
 * Handles the reply to a personal-wallet transfer for a WalletFragment, and every path first hides
 * its loading state. A 200 to 203 reply with a "message" key shows it as a success toast and
 * schedules owner.loadWallets two seconds later. Other status codes go to showHttpError, and
 * transport failures go to showFailure. Errors while reading or parsing show only a toast, with no
 * crash logging.
 */
package app.bankcard;

import android.os.Handler;
import android.os.Looper;

import app.games.AppUtils;

import com.live.jim.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class PersonalWalletTransferCallback implements Callback<ResponseBody> {
  public final WalletFragment owner;

  public PersonalWalletTransferCallback(WalletFragment origin) {
    owner = origin;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    owner.showLoading(false);
    AppUtils.getInstance().showFailure(
        owner.requireActivity().getResources().getString(R.string.platform_wallet_transfer_personal_fail),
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
        // The reload is scheduled only inside this branch, so a success reply without "message"
        // shows nothing and does not refresh the wallets.
        if (jsonObject.has("message")) {
          String message = jsonObject.optString("message");
          AppUtils.getInstance().showToast(owner.requireContext(), true, message);
          // A Handler on the main looper makes loadWallets run on the UI thread.
          Handler handler = new Handler(Looper.getMainLooper());
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              owner.loadWallets();
            }
          }, 2000);
        }
      } else {
        AppUtils.getInstance().showHttpError(owner.requireContext(),
                                             response.errorBody(),
                                             statusCode,
                                             owner.requireActivity().getResources().getString(R.string.platform_wallet_transfer_personal_server_error));
      }
    } catch (Exception e) {
      AppUtils.getInstance().showToast(
          owner.requireContext(),
          false,
          owner.requireActivity().getResources().getString(R.string.platform_wallet_transfer_personal_server_error) + e.getLocalizedMessage());
    }
  }
}
