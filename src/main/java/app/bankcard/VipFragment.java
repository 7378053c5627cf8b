/*
 * Builds the profile page: onCreateView inflates the layout, finds every child view, wraps them in
 * a ProfileBinding, starts loadProfile and attaches the click and selection listeners. loadProfile
 * fetches the profile asynchronously, saves the returned user object in PreferenceStore and calls
 * populateProfile. populateProfile reads that saved object back from PreferenceStore to fill the
 * fields, avatar, verification badge and tier progress. The fragment fields allTiers,
 * showEditButton, phoneEditable, birthdayEmpty and userVerified carry state between these steps.
 * Dialog callbacks feed back in: onVerified reloads the profile, and showMessage opens the
 * customer service screen.
 */
package app.bankcard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.ui.binding.ProfileBinding;
import app.ui.dialogs.AvatarDialog;
import app.games.dialogs.deposit.Country;
import app.ui.dialogs.otp.OtpDialog;
import app.net.ApiClient;

import com.live.jim.R;
import com.ixvevel.lg.CustomerService.CustomerServiceActivity;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the dialog callbacks onVerified, showMessage and onCancel. All view state is reached
 * through the binding field, which onCreateView assigns.
 */
public class VipFragment extends BaseFragment implements AvatarDialog.AvatarDialogListener, OtpDialog.OtpDialogListener {
    /**
     * Declares no methods. Code uses a host only by casting it, to PersonalInfoActivity in
     * showMessage.
     */
    public interface FragmentHost {
    }

    /**
     * The system re-creates the page through this one; onCreateView then takes the host and
     * profileConfig from the activity.
     */
    public VipFragment() {
    }

    /**
     * The host must be a PersonalInfoActivity, because showMessage casts it to that type.
     * profileConfig has to be non-null before onCreateView runs, since its show flags are read
     * there.
     */
    public VipFragment(FragmentHost fragmentHost, Country profileConfig) {
         // Kept so that onCreateView does not replace it with the activity.
         this.host = fragmentHost;

        this.profileConfig = profileConfig;

    }

    /**
     * Null until onCreateView finds every view. loadProfile callbacks and populateProfile
     * dereference it without checking.
     */
    public ProfileBinding binding;
    public DatePickerDialog datePickerDialog;
    /**
     * Read only by showMessage, which casts it to PersonalInfoActivity.
     */
    public FragmentHost host;
    public boolean editing = false;
    /**
     * Set by populateProfile to true when the displayed birthday text is empty after JSON nulls
     * are mapped to "".
     */
    public boolean birthdayEmpty = false;
    /**
     * Copied from the profile's user_verify flag by populateProfile, defaulting to false when the
     * key is absent.
     */
    public boolean userVerified = false;
    /**
     * Replaced on every successful load with results.all_tiers. populateProfile only checks
     * whether it is non-null and non-empty before loading the level images.
     */
    public JSONArray allTiers = new JSONArray();
    /**
     * Its four show flags decide whether the OTP request button and the verification badge are
     * used at all.
     */
    public Country profileConfig;
    /**
     * Computed in onCreateView from profileConfig. Once set, populateProfile uses it to swap the
     * OTP button and the verification badge.
     */
    public boolean showEditButton = false;
    /**
     * Starts false. A response with editable_phone_number "1" sets it true, "0" sets it false, and
     * any other value, including a missing key, leaves it as it was.
     */
    public boolean phoneEditable = false;

    /**
     * Runs when the page view is created. The null checks below fill host and profileConfig from
     * the activity when the no-argument constructor was used.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View root = layoutInflater.inflate(R.layout.fragment_personal_center, viewGroup, false);
        if (host == null) host = (FragmentHost) getActivity();
        // The activity is cast to PersonalInfoActivity here, so this fallback works only when the
        // page sits in that activity.
        if (profileConfig == null) profileConfig = ((PersonalInfoActivity) getActivity()).depositSource;
        // Holds the id of the view being looked up at each step. If any lookup returns null, the
        // throw after the nest names that id; for example, a missing emailET leaves i at
        // R.id.emailET.
        int i = R.id.accountTV;
        TextView accountTV = (TextView) root.findViewById(R.id.accountTV);
        if (accountTV != null) {
            i = R.id.accountTitle;
            TextView accountTitle = (TextView) root.findViewById(R.id.accountTitle);
            if (accountTitle != null) {
                i = R.id.bankAccountTitleLayout;
                LinearLayout bankAccountTitleLayout = (LinearLayout) root.findViewById(R.id.bankAccountTitleLayout);
                if (bankAccountTitleLayout != null) {
                    i = R.id.basicInfoLayout;
                    ConstraintLayout basicInfoLayout = (ConstraintLayout) root.findViewById(R.id.basicInfoLayout);
                    if (basicInfoLayout != null) {
                        i = R.id.birthdayET;
                        EditText birthdayET = (EditText) root.findViewById(R.id.birthdayET);
                        if (birthdayET != null) {
                            i = R.id.birthdayTitle;
                            TextView birthdayTitle = (TextView) root.findViewById(R.id.birthdayTitle);
                            if (birthdayTitle != null) {
                                i = R.id.currentMemberLvlTV;
                                TextView currentMemberLvlTV = (TextView) root.findViewById(R.id.currentMemberLvlTV);
                                if (currentMemberLvlTV != null) {
                                    i = R.id.currentMemberLvlTitle1;
                                    TextView currentMemberLvlTitle1 = (TextView) root.findViewById(R.id.currentMemberLvlTitle1);
                                    if (currentMemberLvlTitle1 != null) {
                                        i = R.id.currentMemberLvlTitle2;
                                        TextView currentMemberLvlTitle2 = (TextView) root.findViewById(R.id.currentMemberLvlTitle2);
                                        if (currentMemberLvlTitle2 != null) {
                                            i = R.id.currentVipIV;
                                            ImageView currentVipIV = (ImageView) root.findViewById(R.id.currentVipIV);
                                            if (currentVipIV != null) {
                                                i = R.id.depositInfoTitleLayout;
                                                LinearLayout depositInfoTitleLayout = (LinearLayout) root.findViewById(R.id.depositInfoTitleLayout);
                                                if (depositInfoTitleLayout != null) {
                                                    i = R.id.dropdownIV1;
                                                    ImageView dropdownIV1 = (ImageView) root.findViewById(R.id.dropdownIV1);
                                                    if (dropdownIV1 != null) {
                                                        i = R.id.editBtn;
                                                        ImageView editBtn = (ImageView) root.findViewById(R.id.editBtn);
                                                        if (editBtn != null) {
                                                            i = R.id.editBtnLayout;
                                                            LinearLayout editBtnLayout = (LinearLayout) root.findViewById(R.id.editBtnLayout);
                                                            if (editBtnLayout != null) {
                                                                i = R.id.emailET;
                                                                EditText emailET = (EditText) root.findViewById(R.id.emailET);
                                                                if (emailET != null) {
                                                                    i = R.id.emailTitle;
                                                                    TextView emailTitle = (TextView) root.findViewById(R.id.emailTitle);
                                                                    if (emailTitle != null) {
                                                                        i = R.id.expiryDateTV;
                                                                        TextView expiryDateTV = (TextView) root.findViewById(R.id.expiryDateTV);
                                                                        if (expiryDateTV != null) {
                                                                            i = R.id.genderSpinner;
                                                                            Spinner genderSpinner = (Spinner) root.findViewById(R.id.genderSpinner);
                                                                            if (genderSpinner != null) {
                                                                                i = R.id.genderTV;
                                                                                TextView genderTV = (TextView) root.findViewById(R.id.genderTV);
                                                                                if (genderTV != null) {
                                                                                    i = R.id.genderTitle;
                                                                                    TextView genderTitle = (TextView) root.findViewById(R.id.genderTitle);
                                                                                    if (genderTitle != null) {
                                                                                        i = R.id.guideline1;
                                                                                        Guideline guideline1 = (Guideline) root.findViewById(R.id.guideline1);
                                                                                        if (guideline1 != null) {
                                                                                            i = R.id.guideline2;
                                                                                            Guideline guideline2 = (Guideline) root.findViewById(R.id.guideline2);
                                                                                            if (guideline2 != null) {
                                                                                                i = R.id.guideline3;
                                                                                                Guideline guideline3 = (Guideline) root.findViewById(R.id.guideline3);
                                                                                                if (guideline3 != null) {
                                                                                                    i = R.id.layout1;
                                                                                                    LinearLayout layout1 = (LinearLayout) root.findViewById(R.id.layout1);
                                                                                                    if (layout1 != null) {
                                                                                                        i = R.id.layout2;
                                                                                                        LinearLayout layout2 = (LinearLayout) root.findViewById(R.id.layout2);
                                                                                                        if (layout2 != null) {
                                                                                                            i = R.id.myVipLvlBtn;
                                                                                                            ImageView myVipLvlBtn = (ImageView) root.findViewById(R.id.myVipLvlBtn);
                                                                                                            if (myVipLvlBtn != null) {
                                                                                                                i = R.id.nextVipIV;
                                                                                                                ImageView nextVipIV = (ImageView) root.findViewById(R.id.nextVipIV);
                                                                                                                if (nextVipIV != null) {
                                                                                                                    i = R.id.phoneET;
                                                                                                                    EditText phoneET = (EditText) root.findViewById(R.id.phoneET);
                                                                                                                    if (phoneET != null) {
                                                                                                                        i = R.id.phoneTitle;
                                                                                                                        TextView phoneTitle = (TextView) root.findViewById(R.id.phoneTitle);
                                                                                                                        if (phoneTitle != null) {
                                                                                                                            i = R.id.profileIV;
                                                                                                                            ImageView profileIV = (ImageView) root.findViewById(R.id.profileIV);
                                                                                                                            if (profileIV != null) {
                                                                                                                                i = R.id.profileLayout;
                                                                                                                                ConstraintLayout profileLayout = (ConstraintLayout) root.findViewById(R.id.profileLayout);
                                                                                                                                if (profileLayout != null) {
                                                                                                                                    i = R.id.progressBar;
                                                                                                                                    ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
                                                                                                                                    if (progressBar != null) {
                                                                                                                                        i = R.id.progressTV;
                                                                                                                                        TextView progressTV = (TextView) root.findViewById(R.id.progressTV);
                                                                                                                                        if (progressTV != null) {
                                                                                                                                            i = R.id.requestOTP_btn;
                                                                                                                                            RelativeLayout requestOTPBtn = (RelativeLayout) root.findViewById(R.id.requestOTP_btn);
                                                                                                                                            if (requestOTPBtn != null) {
                                                                                                                                                i = R.id.requestOTPTV;
                                                                                                                                                TextView requestOTPTV = (TextView) root.findViewById(R.id.requestOTPTV);
                                                                                                                                                if (requestOTPTV != null) {
                                                                                                                                                    i = R.id.usernameTV;
                                                                                                                                                    TextView usernameTV = (TextView) root.findViewById(R.id.usernameTV);
                                                                                                                                                    if (usernameTV != null) {
                                                                                                                                                        i = R.id.usernameTitle;
                                                                                                                                                        TextView usernameTitle = (TextView) root.findViewById(R.id.usernameTitle);
                                                                                                                                                        if (usernameTitle != null) {
                                                                                                                                                            i = R.id.verifySuccessIV;
                                                                                                                                                            ImageView verifySuccessIV = (ImageView) root.findViewById(R.id.verifySuccessIV);
                                                                                                                                                            if (verifySuccessIV != null) {
                                                                                                                                                                // Reached only after every lookup above returned a
                                                                                                                                                                // view. The root cast assumes the inflated layout's
                                                                                                                                                                // top element is a ConstraintLayout.
                                                                                                                                                                binding = new ProfileBinding((ConstraintLayout) root, accountTV, accountTitle, bankAccountTitleLayout, basicInfoLayout, birthdayET, birthdayTitle, currentMemberLvlTV, currentMemberLvlTitle1, currentMemberLvlTitle2, currentVipIV, depositInfoTitleLayout, dropdownIV1, editBtn, editBtnLayout, emailET, emailTitle, expiryDateTV, genderSpinner, genderTV, genderTitle, guideline1, guideline2, guideline3, layout1, layout2, myVipLvlBtn, nextVipIV, phoneET, phoneTitle, profileIV, profileLayout, progressBar, progressTV, requestOTPBtn, requestOTPTV, usernameTV, usernameTitle, verifySuccessIV);
                                                                                                                                                                // The request is only queued here. Its callbacks
                                                                                                                                                                // later read fields that the rest of this method
                                                                                                                                                                // sets up: showEditButton, the listeners and the
                                                                                                                                                                // spinner adapter.
                                                                                                                                                                loadProfile();
                                                                                                                                                                // Birthday, email and phone start read-only.
                                                                                                                                                                binding.birthdayET.setEnabled(false);
                                                                                                                                                                this.binding.emailET.setEnabled(false);
                                                                                                                                                                this.binding.phoneET.setEnabled(false);
                                                                                                                                                                this.binding.editBtnLayout.setOnClickListener(new ProxyClickListener(this));
                                                                                                                                                                this.binding.editBtn.setOnClickListener(new EditToggleListener(this));
                                                                                                                                                                // Input type 0 (InputType.TYPE_NULL) stops the
                                                                                                                                                                // keyboard from editing the birthday directly, so a
                                                                                                                                                                // value comes only through the click listener on the
                                                                                                                                                                // next line.
                                                                                                                                                                this.binding.birthdayET.setInputType(0);
                                                                                                                                                                this.binding.birthdayET.setOnClickListener(new DatePickerClickListener(this));
                                                                                                                                                                this.binding.profileIV.setOnClickListener(new PopupClickListener(this));
                                                                                                                                                                this.binding.myVipLvlBtn.setOnClickListener(new VipLevelClickListener(this));
                                                                                                                                                                // Keeps the read-only genderTV text in step with the
                                                                                                                                                                // spinner. This also applies when populateProfile
                                                                                                                                                                // sets the selection in code.
                                                                                                                                                                this.binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                                                                                                        // position indexes genderOptions directly. Index 0
                                                                                                                                                                        // is "Male" and index 1 is "Female", matching how
                                                                                                                                                                        // populateProfile chooses the selection.
                                                                                                                                                                        ArrayList<TextItem> options = VipFragment.this.genderOptions;
                                                                                                                                                                        TextItem textItem = options.get(position);
                                                                                                                                                                        VipFragment.this.binding.genderTV.setText(textItem.text);
                                                                                                                                                                    }

                                                                                                                                                                    @Override
                                                                                                                                                                    public void onNothingSelected(AdapterView<?> parent) {
                                                                                                                                                                    }
                                                                                                                                                                });

                                                                                                                                                                // Both this listener and the visibility below depend
                                                                                                                                                                // on profileConfig. The button is reachable only
                                                                                                                                                                // when at least one show flag is set.
                                                                                                                                                                this.binding.requestOTPBtn.setOnClickListener(new PhoneVerifyClickListener(this));

                                                                                                                                                                // Any one flag is enough. For example, showCard true
                                                                                                                                                                // with the other three false still makes
                                                                                                                                                                // showEditButton true and shows the OTP button.
                                                                                                                                                                if (profileConfig.showBank || profileConfig.showCard || profileConfig.showOnline || profileConfig.showOther) {
                                                                                                                                                                    showEditButton = true;
                                                                                                                                                                } else { showEditButton = false; }
                                                                                                                                                                if (showEditButton) {
                                                                                                                                                                    this.binding.requestOTPBtn.setVisibility(View.VISIBLE);
                                                                                                                                                                } else {
                                                                                                                                                                    this.binding.requestOTPBtn.setVisibility(View.GONE);
                                                                                                                                                                }


                                                                                                                                                                // Throws NullPointerException here if the
                                                                                                                                                                // PreferenceStore singleton is null, before the
                                                                                                                                                                // spinner is set up.
                                                                                                                                                                Objects.requireNonNull(PreferenceStore.getInstance());
                                                                                                                                                                // The list is rebuilt on each onCreateView. Its
                                                                                                                                                                // order must stay Male then Female, because
                                                                                                                                                                // populateProfile selects index 1 for "Female".
                                                                                                                                                                this.genderOptions = new ArrayList<>();
                                                                                                                                                                this.genderOptions.add(new TextItem("Male"));
                                                                                                                                                                this.genderOptions.add(new TextItem("Female"));
                                                                                                                                                                // ArrayAdapter shows each item's toString() in the
                                                                                                                                                                // dropdownTV text view of the dropdown_small_item
                                                                                                                                                                // layout.
                                                                                                                                                                ArrayAdapter<TextItem> adapter = new ArrayAdapter<>(requireContext(), R.layout.dropdown_small_item, R.id.dropdownTV, this.genderOptions);
                                                                                                                                                                this.binding.genderSpinner.setAdapter(adapter);

                                                                                                                                                                // Same view as the inflated root; the binding only
                                                                                                                                                                // wraps it.
                                                                                                                                                                return binding.root;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Filled in onCreateView. The spinner listener reads it by position when a gender is picked.
     */
    public ArrayList<TextItem> genderOptions;

    public final void loadProfile() {
        // Every callback path clears the loading state before doing anything else, unless the
        // fragment is detached by then: its answer is dropped.
        showLoading(Boolean.TRUE);
        // Builds a fresh call each time, so onVerified can simply call loadProfile again to
        // refresh the page.
        Call<ResponseBody> post = ApiClient.getInstance().getApi().getUserProfile();
        // enqueue runs the request in the background and delivers the result to one of the two
        // callbacks below.
        post.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (getContext() == null) return;
                showLoading(Boolean.FALSE);

                // Shows the user_profile_fail message together with the failure's Throwable.
                AppUtils.getInstance().showFailure(requireActivity().getResources().getString(R.string.user_profile_fail), requireContext(), throwable);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getContext() == null) return;
                showLoading(Boolean.FALSE);

                try {
                    int code = response.code();
                    // Only codes 200 to 203 count as success; for example, 204 goes to the error
                    // branch. Every other code passes errorBody to showHttpError with the
                    // server-error message.
                    if (code == 200 || code == 201 || code == 202 || code == 203) {
                        // Reads the whole body as a string. A malformed body throws JSONException,
                        // which the catch below turns into a toast.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // When "results" is missing, the page stays as it was and no message is
                        // shown.
                        if (jsonObject.has("results")) {
                            JSONObject results = jsonObject.optJSONObject("results");
                            // optJSONArray gives null when all_tiers is absent or not an array.
                            // populateProfile checks for null before using it.
                            allTiers = results.optJSONArray("all_tiers");
                            JSONObject user = results.optJSONObject("user");
                            JSONObject userProfile = results.optJSONObject("user_profile");
                            if (userProfile!=null) {
                                String phone = userProfile.optString("editable_phone_number");
                                // The flag arrives as a string, so it is compared with "0" and "1"
                                // rather than read as a boolean.
                                if (phone.equals("0")) {
                                    phoneEditable = false;
                                } else if (phone.equals("1")) {
                                    phoneEditable = true;
                                }
                            }

                            if (user != null) {
                                // Must run before populateProfile, because populateProfile reads
                                // the profile back from PreferenceStore rather than from this
                                // response.
                                PreferenceStore.getInstance().setUserProfileObject(user, requireContext());
                                populateProfile(VipFragment.this);
                                // Defaults to 1 when avatar_id is missing. This matches the
                                // default populateProfile uses when it picks the avatar drawable.
                                int avatarId = user.optInt("avatar_id", 1);
                                // Merges the avatar id into the separately stored user object and
                                // keeps its other keys. This throws if that stored string is not
                                // valid JSON, which ends in the toast below.
                                JSONObject userObject = new JSONObject(PreferenceStore.getInstance().getUserObject(requireContext()));
                                userObject.put("avatar_id", avatarId);
                                PreferenceStore.getInstance().setUserObject(userObject, requireContext());
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(requireContext(), response.errorBody(), code, requireActivity().getResources().getString(R.string.user_profile_server_error));
                    }
                } catch (Exception e) {

                    // Covers JSON errors and any other exception in the success path. The
                    // exception's message is appended to the server-error text.
                    AppUtils.getInstance().showToast(requireContext(), Boolean.FALSE, requireActivity().getResources().getString(R.string.user_profile_server_error) + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Static, taking the fragment explicitly. It fills views only from the profile saved in
     * PreferenceStore, plus the fragment's allTiers and showEditButton.
     */
    public static void populateProfile(VipFragment vipFragment) {
        try {
            // Parses the object that loadProfile saved through setUserProfileObject just before
            // this call.
            JSONObject profile = new JSONObject(PreferenceStore.getInstance().getUserProfileObject(vipFragment.requireContext()));
            // The avatar is found by resource name; for example, avatar_id 3 resolves the drawable
            // "avatar_a3". getIdentifier returns 0 when no drawable has that name.
            vipFragment.binding.profileIV.setImageResource(vipFragment.getResources().getIdentifier("avatar_a" + profile.optInt("avatar_id", 1), "drawable", vipFragment.requireContext().getPackageName()));
            vipFragment.binding.accountTV.setText(profile.optString("code"));
            vipFragment.binding.usernameTV.setText(profile.optString("username"));
            // The empty-string default applies only when phone_no is absent. A JSON null still
            // shows as text here, unlike the three fields below.
            vipFragment.binding.phoneET.setText(profile.optString("phone_no", ""));
            // Android's optString returns the text "null" for a JSON null value. Gender, email and
            // birthday map that text to an empty field.
            vipFragment.binding.genderTV.setText(profile.optString("gender").equalsIgnoreCase("null") ? "" : profile.optString("gender"));
            vipFragment.binding.emailET.setText(profile.optString("email").equalsIgnoreCase("null") ? "" : profile.optString("email"));
            vipFragment.binding.birthdayET.setText(profile.optString("dob").equalsIgnoreCase("null") ? "" : profile.optString("dob"));
            // Only "Female", in any case, selects index 1. Everything else, including an empty
            // gender, selects index 0 ("Male").
            vipFragment.binding.genderSpinner.setSelection(profile.optString("gender").equalsIgnoreCase("Female") ? 1 : 0);
            // The check uses the text just written, so a JSON null birthday and a missing birthday
            // both count as empty.
            if (vipFragment.binding.birthdayET.getText().toString().equalsIgnoreCase("")) {
                vipFragment.birthdayEmpty = true;
            } else {
                vipFragment.birthdayEmpty = false;
            }
            boolean verified = profile.optBoolean("user_verify", false);
            vipFragment.userVerified = verified;
            // When showEditButton is false, neither view is touched here. The OTP button keeps the
            // GONE state onCreateView gave it.
            if (vipFragment.showEditButton) {
                if (verified) {
                    vipFragment.binding.requestOTPBtn.setVisibility(View.GONE);
                    vipFragment.binding.verifySuccessIV.setVisibility(View.VISIBLE);
                } else {
                    vipFragment.binding.requestOTPBtn.setVisibility(View.VISIBLE);
                    vipFragment.binding.verifySuccessIV.setVisibility(View.GONE);
                }
            }

            // Without a tier object, the level name, expiry, images and progress keep whatever
            // they showed before.
            JSONObject tier = profile.optJSONObject("tier");
            if (tier != null) {
                vipFragment.binding.currentMemberLvlTV.setText(tier.optString("current_level_name"));
                vipFragment.binding.expiryDateTV.setText(" ( Level Expiry: " + tier.optString("expired_at") + " ) ");
                boolean isMaxLevel = tier.optBoolean("is_max_level");
                JSONArray tiers = vipFragment.allTiers;
                // Level images load only when the last response had a non-empty all_tiers. The
                // tier's own image URLs are used, not entries from allTiers.
                if (tiers != null && tiers.length() > 0) {
                    AppUtils.getInstance().loadImage(tier.optString("current_level_img"), vipFragment.binding.currentVipIV, vipFragment.requireActivity());
                    if (!isMaxLevel) {
                        AppUtils.getInstance().loadImage(tier.optString("next_level_img"), vipFragment.binding.nextVipIV, vipFragment.requireActivity());
                    } else {
                        // At max level there is no next level, so the next-level image is cleared
                        // to transparent.
                        vipFragment.binding.nextVipIV.setImageResource(android.R.color.transparent);
                    }
                }
                // Progress uses a 0 to 100 scale, so level_progress is read as a fraction.
                vipFragment.binding.progressBar.setMax(100);

                if (isMaxLevel) {
                    vipFragment.binding.progressBar.setProgress(100);
                    vipFragment.binding.progressTV.setText(vipFragment.getResources().getString(R.string.max_level_reached));
                } else {
                    // Builds text of the form currency+balance / currency+target; for example,
                    // code "EUR", balance "50" and total "200" give "EUR50 / EUR200".
                    vipFragment.binding.progressTV.setText(profile.optString("currency_code") + tier.optString("balance") + " / " + profile.optString("currency_code") + tier.optString("total_amount_to_next_level"));
                    // The cast truncates; for example, level_progress 0.456 gives 45.6 and then
                    // 45. A missing value gives 0.
                    int progress = (int) (tier.optDouble("level_progress", 0) * 100);
                    vipFragment.binding.progressBar.setProgress(progress);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Called after an OTP check. Reloading fetches user_verify again, so populateProfile can swap
     * the OTP button for the success badge.
     */
    @Override
    public void onVerified() {
        loadProfile();

    }


    /**
     * The value is only tested for being non-empty and is not passed on. A non-empty value opens
     * customer service for the activity's deposit-source country code.
     */
    @Override
    public void showMessage(String value) {
        PersonalInfoActivity personalInfoActivity = (PersonalInfoActivity) this.host;
        // Throws NullPointerException when host is null; otherwise a host of another type has
        // already failed the cast above.
        Objects.requireNonNull(personalInfoActivity);
        if (value != null && !value.isEmpty()) {
            Intent intent = new Intent(personalInfoActivity, CustomerServiceActivity.class);
            intent.putExtra("selectedCountryCode", personalInfoActivity.depositSource.code);
            personalInfoActivity.startActivity(intent);
        }
    }

    /**
     * Cancelling leaves the page unchanged.
     */
    @Override
    public void onCancel() {
    }
}
