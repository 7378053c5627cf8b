/*
 * Each tap on the new-password eye icon switches that field between masked and visible text and
 * swaps the icon to match.
 */
package app.settings.password;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.live.jim.R;

public final class NewPasswordToggleListener implements View.OnClickListener {
    public final ChangePasswordFragment passwordFragment;

    public NewPasswordToggleListener(ChangePasswordFragment changePasswordFragment) {
        this.passwordFragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment fragment = this.passwordFragment;
        ClickTracker.getInstance().track(view);
        // Compares with the singleton transformation instances; any other method on the field
        // matches neither branch, so nothing changes.
        if (fragment.binding.newPasswordEditText.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            fragment.binding.newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The open eye shows that the text is now readable; the closed eye shows that it is
            // masked again.
            fragment.binding.iconTwo.setImageResource(R.drawable.icn_eye);
        } else if (fragment.binding.newPasswordEditText.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
            fragment.binding.newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            fragment.binding.iconTwo.setImageResource(R.drawable.icn_eye_close);
        }
    }
}
