/*
 * Forwards a tap on the detail page's content layout to the fragment's back listener, after
 * recording the click with the click tracker.
 */
package app.bonus.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class BackClickListener implements View.OnClickListener {
    public final BonusDetailFragment fragment;

    public BackClickListener(BonusDetailFragment bonusDetailFragment) {
        this.fragment = bonusDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        BonusDetailFragment bonusDetailFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        bonusDetailFragment.listener.onBack();
    }
}
