/*
 * Forwards a tap to the BettingRecordFragment's platform spinner after recording it with
 * ClickTracker. performClick opens the same dropdown a direct tap on the spinner would.
 */
package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class FilterClickProxyListener implements View.OnClickListener {
  public final BettingRecordFragment fragment;

  @Override
  public final void onClick(final View view) {
    BettingRecordFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);

    fragment.binding.platformSpinner.performClick();
  }

  public FilterClickProxyListener(BettingRecordFragment fragment) {
    this.fragment = fragment;
  }
}
