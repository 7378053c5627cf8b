/*
 * Refreshes the rebate screen's header balance on tap. It tracks the tap and plays the click
 * sound. It then starts the activity's click animation on the header's action image. Finally it
 * asks the activity to refresh the wallet balance into the subtitle text, labelled "Rebate".
 */
package app.rebate;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Rebate.RebateActivity;

import java.util.Objects;

/**
 * Logs a click event, spins the header's refresh icon and refreshes the balance it shows.
 */
public final class BalanceRefreshClickListener implements View.OnClickListener { @Override public final void onClick(View view) { RebateActivity activity = this.activity; Objects.requireNonNull(activity); ClickTracker.getInstance().track(view); activity.playSound(view, "click"); activity.binding.actionImage.startAnimation(activity.getClickAnimation()); activity.refreshWalletBalance(activity, activity.binding.actionImage, activity.binding.subtitleText, "Rebate"); }  public BalanceRefreshClickListener(RebateActivity activity) { this.activity = activity; }
  /**
   * Set once by the constructor; onClick still checks it with requireNonNull before using it.
   */
  public final RebateActivity activity;
}
