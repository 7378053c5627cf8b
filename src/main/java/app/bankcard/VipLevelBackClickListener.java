/*
 * Click handler that records the click with ClickTracker, plays the click sound through the held
 * VipLevel, then calls its onBackPressed, failing fast if that VipLevel is null.
 */
package app.bankcard;

import android.view.View;

import com.ixvevel.lg.PersonalInfo.VipLevel;

import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class VipLevelBackClickListener implements View.OnClickListener {
    public final VipLevel vipLevel;

    public VipLevelBackClickListener(VipLevel vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public final void onClick(View view) {
        final VipLevel vipLevel = this.vipLevel;
        Objects.requireNonNull(vipLevel);
        ClickTracker.getInstance().track(view);
        vipLevel.playSound(view, "click");
        vipLevel.onBackPressed();
    }
}
