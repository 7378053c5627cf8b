/*
 * Runs the turnover username search when the search icon is tapped, recording the click with
 * ClickTracker first.
 */
package app.affiliate;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class SearchClickListener implements View.OnClickListener {
    public final TurnoverFragment fragment;
    public SearchClickListener(TurnoverFragment aff) {
        this.fragment = aff;
    }

    @Override
    public final void onClick(View view) {
        TurnoverFragment turnoverFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        // Same search as pressing the keyboard's search action in the input field.
        turnoverFragment.filterTurnover();
    }
}
