package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Affiliate.AffiliateActivity;

/**
 * Plays the click animation on the close image, then opens the menu anchored on closeImage and
 * labelText with the title "Affiliate".
 */
public final class AffiliateNavClickListener implements View.OnClickListener {
    public final AffiliateActivity activity;

    public AffiliateNavClickListener(AffiliateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AffiliateActivity affiliateActivity = this.activity;
        ClickTracker.getInstance().track(view);
        affiliateActivity.logEvent(view, "click");
        affiliateActivity.binding.closeImage.startAnimation(affiliateActivity.getClickAnimation());
        affiliateActivity.showMenu(affiliateActivity, affiliateActivity.binding.closeImage, affiliateActivity.binding.labelText, "Affiliate");
    }
}
