package app.rebate;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * Forwards the tap to the date spinner so both views open the same dropdown.
 */
public final class ProxyClickListener implements View.OnClickListener { @Override public final void onClick(View view) { RebatePayoutFragment fragment = this.fragment; Objects.requireNonNull(fragment); ClickTracker.getInstance().track(view); fragment.binding.dateSpinner.performClick(); }  public ProxyClickListener(RebatePayoutFragment fragment) { this.fragment = fragment; }
  public final RebatePayoutFragment fragment;
}
