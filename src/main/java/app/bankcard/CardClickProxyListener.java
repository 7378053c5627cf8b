package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * Forwards clicks to the add-card image so both trigger the same action.
 */
public final class CardClickProxyListener implements View.OnClickListener {
  public final ReportFragment fragment;

  @Override
  public final void onClick(final View view) {
    ReportFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);

    fragment.binding.timeSettingSpinner.performClick();
  }

  public CardClickProxyListener(ReportFragment fragment) {
    this.fragment = fragment;
  }
}
