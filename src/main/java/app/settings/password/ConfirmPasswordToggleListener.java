/*
 * Each tap on the confirm field's eye icon switches that field between masked and visible text and
 * swaps the icon to match.
 */
package app.settings.password;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.live.jim.R;

public final class ConfirmPasswordToggleListener implements View.OnClickListener {
    public final ChangePasswordFragment passwordFragment;

    public ConfirmPasswordToggleListener(ChangePasswordFragment changePasswordFragment) {
        this.passwordFragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment fragment = this.passwordFragment;
        ClickTracker.getInstance().track(view);
        // Compares against the shared singleton instances; a field with any other transformation
        // method matches neither branch and is left as it is.
        if (fragment.binding.confirmPasswordEditText.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            fragment.binding.confirmPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // icn_eye marks visible text; icn_eye_close marks masked text.
            fragment.binding.iconOne.setImageResource(R.drawable.icn_eye);
        } else if (fragment.binding.confirmPasswordEditText.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
            fragment.binding.confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            fragment.binding.iconOne.setImageResource(R.drawable.icn_eye_close);
        }
    }
}
