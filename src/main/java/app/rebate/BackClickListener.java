/*
 * Back button handler for RebateActivity: it records the tap, runs the activity's back behaviour,
 * and then overrides the pending transition, so the screen slides out to the right while the
 * previous one slides in from the left.
 */
package app.rebate;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.live.jim.R;
import com.ixvevel.lg.Rebate.RebateActivity;

import java.util.Objects;

public final class BackClickListener implements View.OnClickListener { @Override public final void onClick(View view) { RebateActivity activity = this.activity; Objects.requireNonNull(activity); ClickTracker.getInstance().track(view); activity.onBackPressed(); activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); }  public BackClickListener(RebateActivity activity) { this.activity = activity; }
  public final RebateActivity activity;
}
