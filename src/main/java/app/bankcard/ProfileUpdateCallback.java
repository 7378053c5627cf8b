/*
 * Handles the server's reply to a profile update made from VipFragment. On success it copies
 * gender, email, date of birth and phone number into the fragment's form and shows either the OTP
 * button or the verified icon. It also records whether the birthday is empty and writes the same
 * four values back into the user profile JSON kept by PreferenceStore. A non-success HTTP status
 * shows an error and calls VipFragment.populateProfile to fill the form again, and a transport
 * failure shows a failure message. Both callbacks hide the fragment's loading indicator first.
 */
package app.bankcard;

import android.content.Context;
import android.view.View;

import app.games.AppUtils;
import app.games.PreferenceStore;

import com.live.jim.R;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdateCallback implements Callback<ResponseBody> {
    public final VipFragment fragment;

    public ProfileUpdateCallback(VipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.fragment.showLoading(false);
        String errMsg = this.fragment.getHostActivity().getResources().getString(R.string.update_user_profile_fail);
        Context context = this.fragment.getHostContext();
        AppUtils.getInstance().showFailure(errMsg, context, t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.fragment.showLoading(false);
        try {
            final int status = response.code();
            // Only 200 to 203 count as success; any other status, 204 included, takes the error
            // branch.
            if (status == 200 || status == 201 || status == 202 || status == 203) {
                JSONObject jo = new JSONObject(response.body().string());
                // The body must carry a results array whose first element is the profile, and the
                // body's own code field must also be 200. Otherwise nothing is updated and no
                // message is shown.
                if (jo.has("results")) {
                    JSONArray ja = jo.optJSONArray("results");
                    JSONObject profile = ja.optJSONObject(0);
                    if (profile != null) {
                        if (jo.optInt("code") == 200) {
                            // optString gives "null" for a JSON null, so each field turns both
                            // that and a literal "null" string into empty text.
                            this.fragment.binding.genderTV.setText(profile.optString("gender").equalsIgnoreCase("null") ? "" : profile.optString("gender"));
                            this.fragment.binding.emailET.setText(profile.optString("email").equalsIgnoreCase("null") ? "" : profile.optString("email"));
                            this.fragment.binding.birthdayET.setText(profile.optString("dob").equalsIgnoreCase("null") ? "" : profile.optString("dob"));
                            this.fragment.binding.phoneET.setText(profile.optString("phone_no").equalsIgnoreCase("null") ? "" : profile.optString("phone_no"));
                            // A missing user_verify counts as not verified, which shows the OTP
                            // button.
                            this.fragment.userVerified = profile.optBoolean("user_verify", false);

                            if (!this.fragment.userVerified) {
                                this.fragment.binding.requestOTPBtn.setVisibility(View.VISIBLE);
                                this.fragment.binding.verifySuccessIV.setVisibility(View.GONE);
                            } else {
                                this.fragment.binding.requestOTPBtn.setVisibility(View.GONE);
                                this.fragment.binding.verifySuccessIV.setVisibility(View.VISIBLE);
                            }

                            AppUtils.getInstance().showToast(this.fragment.getHostContext(), true, jo.optString("message"));

                            // This check reads the text that was just set, so an absent or null
                            // dob makes birthdayEmpty true.
                            if (this.fragment.binding.birthdayET.getText().toString().equalsIgnoreCase("")) {
                                this.fragment.birthdayEmpty = true;
                            } else {
                                this.fragment.birthdayEmpty = false;
                            }

                            // The stored profile is read, patched with the four values and saved
                            // whole, so any other keys it holds are kept.
                            JSONObject user = new JSONObject(PreferenceStore.getInstance().getUserProfileObject(this.fragment.getHostContext()));
                            user.put("gender", profile.optString("gender").equalsIgnoreCase("null") ? "" : profile.optString("gender"));
                            user.put("email", profile.optString("email").equalsIgnoreCase("null") ? "" : profile.optString("email"));
                            user.put("dob", profile.optString("dob").equalsIgnoreCase("null") ? "" : profile.optString("dob"));
                            user.put("phone_no", profile.optString("phone_no").equalsIgnoreCase("null") ? "" : profile.optString("phone_no"));
                            PreferenceStore.getInstance().setUserProfileObject(user, this.fragment.getHostContext());
                        }
                    }

                }
            } else {
                // After the error is shown, populateProfile refills the form from the fragment.
                AppUtils.getInstance().showHttpError(this.fragment.getHostContext(), response.errorBody(), status, this.fragment.getHostActivity().getResources().getString(R.string.update_user_profile_server_error));
                VipFragment.populateProfile(this.fragment);
            }
        } catch (Exception ex) {
            // A null body, unparsable JSON or an unparsable stored profile lands here; the toast
            // shows the server error text followed by the exception message.
            AppUtils.getInstance().showToast(this.fragment.getHostContext(), false, this.fragment.getHostActivity().getResources().getString(R.string.update_user_profile_server_error) + ex.getLocalizedMessage());
        }
    }
}
