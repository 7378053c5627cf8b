package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * Forwards a click on the dropdown icon to the report's time range spinner.
 */
public final class TimeSpinnerClickListener implements View.OnClickListener {
  public final ReportFragment fragment;

  @Override
  public final void onClick(final View view) {
    ReportFragment fragment = this.fragment;
    // The fragment is checked first, so a null fragment fails before the tap is tracked.
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);

    // Opens the spinner the way a direct tap on it would.
    fragment.binding.timeSettingSpinner.performClick();
  }

  public TimeSpinnerClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }
}
