/*
 * Records the tapped view with the click tracker before passing control to the downline fragment,
 * so every search tap is tracked first.
 */
package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Each tap runs the downline fragment's search again.
 */
public final class DownlineSearchClickListener implements View.OnClickListener {
    public final AffiliateDownlineFragment f;

    public DownlineSearchClickListener(AffiliateDownlineFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        f.search();
    }
}
