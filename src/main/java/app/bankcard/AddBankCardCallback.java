/*
 * Receives the reply to the add-bank-card request on behalf of an AddBankCardFragment, and every
 * path first hides the fragment's loading state. A 200 to 203 reply whose JSON has a non-empty
 * "message" shows it as a success toast and navigates back through the fragment's listener, cast
 * to PersonalInfoActivity. Other status codes go to AppUtils.showHttpError, and transport failures
 * go to showFailure. Errors while reading or parsing the body show a server-error toast with the
 * exception text appended.
 */
package app.bankcard;

import app.games.AppUtils;

import com.live.jim.R;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class AddBankCardCallback implements Callback<ResponseBody> {
  public final AddBankCardFragment fragment;

  public AddBankCardCallback(AddBankCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    fragment.showLoading(false);
    AppUtils.getInstance().showFailure(
        fragment.requireActivity().getResources().getString(R.string.add_bank_card_fail),
        fragment.requireActivity(),
        t);
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    fragment.showLoading(false);
    try {
      int statusCode = response.code();

      // Only 200 through 203 count as success, so 204 and every other code take the error branch.
      if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
        JSONObject jsonObject = new JSONObject(response.body().string());
        if (jsonObject.has("message")) {
          String message = jsonObject.optString("message");

          // A success reply with no "message" key, or an empty one, leaves the user on the form
          // with no toast.
          if (!message.isEmpty()) {
            AppUtils.getInstance().showToast(fragment.requireActivity(), true, message);
            PersonalInfoActivity activity = (PersonalInfoActivity) fragment.listener;
            activity.navigateBack();
          }
        }
      } else {
        AppUtils.getInstance().showHttpError(
            fragment.requireActivity(),
            response.errorBody(),
            statusCode,
            fragment.requireActivity().getResources().getString(R.string.add_bank_card_server_error));
      }
    } catch (Exception e) {
      AppUtils.getInstance().showToast(fragment.requireActivity(),
                                       false,
                                       fragment.requireActivity().getResources().getString(R.string.add_bank_card_server_error) + e.getLocalizedMessage());
      // The error is passed to CrashLogger.logException after the toast is shown.
      CrashLogger.logException(e);
    }
  }
}
