/*
 * Validates the change-password form on submit. If it passes, it shows loading and sends the old,
 * new and confirm passwords, and ChangePasswordCallback handles the reply. The checks run in order
 * and stop at the first failure, which shows one failure toast.
 */
package app.settings.password;

import android.view.View;

import app.games.AppUtils;
import app.net.ApiClient;
import app.ui.misc.ClickTracker;

import com.live.jim.R;

public final class SubmitPasswordChangeListener implements View.OnClickListener {
    public final ChangePasswordFragment passwordFragment;

    public SubmitPasswordChangeListener(ChangePasswordFragment changePasswordFragment) {
        this.passwordFragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment fragment = this.passwordFragment;
        ClickTracker.getInstance().track(view);
        // The typed texts are copied into the fragment before checking, so the fields hold the
        // last attempt even when it is rejected.
        fragment.currentPassword = fragment.binding.oldPasswordEditText.getText().toString();
        fragment.newPassword = fragment.binding.newPasswordEditText.getText().toString();
        fragment.confirmPassword = fragment.binding.confirmPasswordEditText.getText().toString();
        Boolean valid;
        // The order decides which message appears: with all three fields empty, only the
        // current-password prompt shows; new "abc" with confirm "abd" passes the empty checks and
        // fails on mismatch.
        if (fragment.currentPassword.isEmpty()) {
            valid = Boolean.FALSE;
            AppUtils.getInstance().showToast(fragment.requireContext(), valid, fragment.getString(R.string.enter_current_password));
        } else if (fragment.newPassword.isEmpty()) {
            valid = Boolean.FALSE;
            AppUtils.getInstance().showToast(fragment.requireContext(), valid, fragment.getString(R.string.enter_new_password));
        } else if (fragment.confirmPassword.isEmpty()) {
            valid = Boolean.FALSE;
            AppUtils.getInstance().showToast(fragment.requireContext(), valid, fragment.getString(R.string.enter_reconfirm_password));
        } else if (!fragment.newPassword.equals(fragment.confirmPassword)) {
            valid = Boolean.FALSE;
            AppUtils.getInstance().showToast(fragment.requireContext(), valid, fragment.getString(R.string.new_password_not_match));
        } else {
            valid = Boolean.TRUE;
        }
        if (valid) {
            fragment.showLoading(Boolean.TRUE);
            ApiClient.getInstance().getApi().changePassword(fragment.currentPassword, fragment.newPassword, fragment.confirmPassword)
                    .enqueue(new ChangePasswordCallback(fragment));
        }
    }
}
