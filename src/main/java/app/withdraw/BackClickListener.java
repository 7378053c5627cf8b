/*
 * Handles a back tap on the withdraw screen: it records the tap, plays the click sound and runs
 * the activity's back navigation. Only then does it set a slide-in-left, slide-out-right
 * transition.
 */
package app.withdraw;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.live.jim.R;
import com.ixvevel.lg.Withdraw.WithdrawActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public BackClickListener(WithdrawActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        ClickTracker.getInstance().track(view);
        activity.playSound(view, "click");
        activity.onBackPressed();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
