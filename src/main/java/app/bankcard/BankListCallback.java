/*
 * Handles the bank-list reply for an AddBankCardFragment, hiding its loading state first. A 200 to
 * 203 reply with a "results" object stores that object's "bank_lists" array on the fragment and
 * calls populateBanks to fill the spinner. Other status codes go to showHttpError, and transport
 * failures go to showFailure. Errors while reading or parsing show a toast and are passed to
 * CrashLogger.
 */
package app.bankcard;

import app.games.AppUtils;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class BankListCallback implements Callback<ResponseBody> {
  public final AddBankCardFragment fragment;

  public BankListCallback(AddBankCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    fragment.showLoading(false);
    AppUtils.getInstance().showFailure(
        fragment.requireActivity().getResources().getString(R.string.bank_list_fail),
        fragment.requireActivity(),
        t);
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    fragment.showLoading(false);
    try {
      int statusCode = response.code();

      if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
        JSONObject jsonObject = new JSONObject(response.body().string());
        // If "results" is missing or is not an object, nothing is shown and the spinner stays
        // empty.
        if (jsonObject.has("results")) {
          JSONObject jsonBankObject = jsonObject.optJSONObject("results");
          if (jsonBankObject != null) {
            // optJSONArray gives null when "bank_lists" is absent or not an array, and
            // populateBanks then binds an empty list.
            fragment.bankListJson = jsonBankObject.optJSONArray("bank_lists");
            AddBankCardFragment.populateBanks(fragment);
          }
        }
      } else {
        AppUtils.getInstance().showHttpError(
            fragment.requireActivity(),
            response.errorBody(),
            statusCode,
            fragment.requireActivity().getResources().getString(R.string.bank_list_server_error));
      }
    } catch (Exception e) {
      AppUtils.getInstance().showToast(fragment.requireActivity(),
                                       false,
                                       fragment.requireActivity().getResources().getString(R.string.bank_list_server_error) + e.getLocalizedMessage());
      CrashLogger.logException(e);
    }
  }
}
