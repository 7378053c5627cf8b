/*
 * Opens the OTP dialog when its view is clicked, passing VipFragment's profileConfig, the fragment
 * itself and the string "phone_no_verify", after recording the tap and playing the click sound.
 */
package app.bankcard;

import android.view.View;

import app.ui.dialogs.otp.OtpDialog;
import app.ui.misc.ClickTracker;

public final class PhoneVerifyClickListener implements View.OnClickListener {
    public final VipFragment fragment;

    public @Override
    final void onClick(View view) {
        VipFragment fragment = this.fragment;
        ClickTracker.getInstance().track(view);
        fragment.playSound(view, "click");
        new OtpDialog(fragment.getContext(), fragment.profileConfig, fragment, "phone_no_verify").show();
    }

    public PhoneVerifyClickListener(VipFragment fragment) {
        this.fragment = fragment;
    }
}
