/*
 * Records the click, plays the "click" sound, starts the activity's click animation on closeImage
 * and then asks the activity to refresh the wallet balance with the "Affiliate" tag.
 */
package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Affiliate.AffiliateActivity;

/**
 * Spins the header's refresh icon (closeImage) and refreshes the balance shown in labelText.
 */
public final class BalanceRefreshClickListener implements View.OnClickListener {
    public final AffiliateActivity activity;

    public BalanceRefreshClickListener(AffiliateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AffiliateActivity affiliateActivity = this.activity;
        ClickTracker.getInstance().track(view);
        affiliateActivity.playSound(view, "click");
        affiliateActivity.binding.closeImage.startAnimation(affiliateActivity.getClickAnimation());
        // The activity receives closeImage and labelText along with itself, so the refresh is tied
        // to those two header views.
        affiliateActivity.refreshWalletBalance(affiliateActivity, affiliateActivity.binding.closeImage, affiliateActivity.binding.labelText, "Affiliate");
    }
}
