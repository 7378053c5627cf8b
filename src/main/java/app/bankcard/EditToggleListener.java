/*
 * Drives VipFragment's profile edit and save button. Entering edit mode enables the email and
 * birthday fields, and the phone field when phoneEditable is set, and chooses between the gender
 * spinner and the gender text. Leaving edit mode disables these fields and compares their trimmed
 * values with the stored profile JSON from PreferenceStore. When any field differs, it sends
 * updateProfile with a ProfileUpdateCallback.
 */
package app.bankcard;

import android.view.View;

import app.games.AppUtils;
import app.games.PreferenceStore;
import app.net.ApiClient;
import app.ui.misc.ClickTracker;

import com.live.jim.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toggles the profile between view and edit mode; editing is the edit-mode flag, so a
 * second click saves.
 */
public final class EditToggleListener implements View.OnClickListener {
    public final VipFragment fragment;

    public @Override
    final void onClick(View view) {

        VipFragment fragment = this.fragment;
        // Tracking and the click sound run on both the enter and the save path.
        ClickTracker.getInstance().track(view);
        fragment.playSound(view, "click");

        // enter edit mode
        if (!fragment.editing) {
            fragment.binding.editBtn.setImageResource(R.drawable.btn_save_2);
            fragment.binding.emailET.setEnabled(true);
            fragment.binding.birthdayET.setEnabled(true);
            fragment.binding.birthdayET.setBackgroundResource(R.drawable.rounded_corner_blue_edittext);
            if (fragment.phoneEditable) {
                fragment.binding.phoneET.setEnabled(true);
                fragment.binding.phoneET.setBackgroundResource(R.drawable.rounded_corner_blue_edittext);
            }

            // An empty gender means none is set, so the spinner is shown and genderTV is preset to
            // the first option's text; when a gender is already set, only the text stays visible.
            if (fragment.binding.genderTV.getText().toString().isEmpty()) {
                fragment.binding.genderSpinner.setVisibility(View.VISIBLE);
                fragment.binding.dropdownIV1.setVisibility(View.VISIBLE);
                fragment.binding.genderTV.setText(fragment.genderOptions.get(0).text);
                fragment.binding.genderTV.setVisibility(View.GONE);
            } else {
                fragment.binding.genderSpinner.setVisibility(View.GONE);
                fragment.binding.dropdownIV1.setVisibility(View.GONE);
                fragment.binding.genderTV.setVisibility(View.VISIBLE);
            }

            fragment.binding.emailET.setBackgroundResource(R.drawable.rounded_corner_blue_edittext);
            fragment.editing = true;


        } else {
            // leave edit mode and save the profile if any field changed
            fragment.binding.editBtn.setImageResource(R.drawable.btn_edit);
            fragment.binding.emailET.setEnabled(false);
            fragment.binding.birthdayET.setEnabled(false);
            // Phone is disabled whatever phoneEditable is, since it may have been enabled on
            // entry.
            fragment.binding.phoneET.setEnabled(false);
            fragment.binding.genderSpinner.setVisibility(View.GONE);
            fragment.binding.dropdownIV1.setVisibility(View.GONE);
            fragment.binding.genderTV.setVisibility(View.VISIBLE);

            fragment.binding.birthdayET.setBackgroundResource(R.color.colorClear);
            fragment.binding.emailET.setBackgroundResource(R.color.colorClear);
            fragment.binding.phoneET.setBackgroundResource(R.color.colorClear);
            fragment.editing = false;

            // These defaults are used only if the stored profile fails to parse, and in that case
            // no update is sent and the parse error is shown.
            boolean emailChange = true;
            boolean phoneChange = false;
            boolean genderChange = false;
            boolean dobChange = false;

            try {
                // requireContext throws IllegalStateException when the fragment is detached, and
                // that exception is not caught by the JSONException handler below.
                JSONObject profile = new JSONObject(PreferenceStore.getInstance().getUserProfileObject(fragment.requireContext()));

                String phone = fragment.binding.phoneET.getText().toString().trim();
                String gender = fragment.binding.genderTV.getText().toString();
                String email = fragment.binding.emailET.getText().toString().trim();
                String dob = fragment.binding.birthdayET.getText().toString().trim();

                // Each later flag is true if its own field differs or any earlier one did, so
                // dobChange ends up true when any of the four fields differs; for example, a
                // changed phone alone carries through genderChange and emailChange to dobChange.
                phoneChange = !phone.equals(profile.optString("phone_no", ""));
                // Gender is compared untrimmed, unlike the other three fields.
                genderChange = !gender.equals(profile.optString("gender", "")) ? true : phoneChange;
                emailChange = !email.equals(profile.optString("email", "")) ? true : genderChange;
                dobChange = !dob.equals(profile.optString("dob", "")) ? true : emailChange;

                if (dobChange) {
                    String dob2 = fragment.binding.birthdayET.getText().toString().trim();
                    String gender2 = fragment.binding.genderTV.getText().toString();
                    String email2 = fragment.binding.emailET.getText().toString().trim();
                    String phone2 = fragment.binding.phoneET.getText().toString().trim();

                    // Loading is shown only when a request is actually sent.
                    fragment.showLoading(true);
                    ApiClient.getInstance().getApi().updateProfile(dob2, gender2, email2, phone2).enqueue(new ProfileUpdateCallback(fragment));
                }
            } catch (JSONException e) {
                AppUtils.getInstance().showToast(fragment.requireContext(), false, e.getLocalizedMessage());
            }


        }


    }

    /**
     * The fragment whose binding, flags and options every click reads and updates.
     */
    public EditToggleListener(VipFragment fragment) {
        this.fragment = fragment;
    }
}
