/*
 * Reloads the wallet balance on the withdraw screen when tapped. After tracking the tap and
 * playing the click sound, it animates the badge image. It then asks the activity to refresh the
 * balance into the badge image and subtitle text, passing the label "Withdraw".
 */
package app.withdraw;

import android.view.View;

import app.ui.binding.ActivityWithdrawBinding;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Withdraw.WithdrawActivity;

public final class BalanceRefreshClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public BalanceRefreshClickListener(WithdrawActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        ClickTracker.getInstance().track(view);
        activity.playSound(view, "click");
        activity.binding.badgeImage.startAnimation(activity.getClickAnimation());
        ActivityWithdrawBinding binding = activity.binding;
        activity.refreshWalletBalance(activity, binding.badgeImage, binding.subtitleText, "Withdraw");
    }
}
