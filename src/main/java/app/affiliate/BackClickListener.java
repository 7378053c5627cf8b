/*
 * Handles the affiliate screen's back control: it records the click, performs the normal back
 * action, then applies a slide-in-left, slide-out-right transition.
 */
package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.live.jim.R;
import com.ixvevel.lg.Affiliate.AffiliateActivity;

public final class BackClickListener implements View.OnClickListener {
    public final AffiliateActivity activity;

    public BackClickListener(AffiliateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AffiliateActivity affiliateActivity = this.activity;
        ClickTracker.getInstance().track(view);
        affiliateActivity.onBackPressed();
        // Called after onBackPressed so the animation applies to the transition that call has just
        // started.
        affiliateActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
