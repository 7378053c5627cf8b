/*
 * Forwards a tap on its view to the Surepay promotion spinner.
 */
package app.deposit.ui;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class SurepayPromoSpinnerClickListener implements View.OnClickListener {
    public final SurepayFragment fragment;
    // depositFragment 객체에 대한 포인터를 쥐고 있음
    public SurepayPromoSpinnerClickListener(SurepayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // performClick runs the spinner's own click handling, which opens its list of choices.
        fragment.binding.spinner.performClick();
    }
}
