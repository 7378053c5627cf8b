/*
 * Records the tap and opens a RuleDialog on the RebateTableFragment's host context, passing the
 * fragment's excludedProducts as they stand at tap time.
 */
package app.rebate;

import android.view.View;

import app.ui.dialogs.RuleDialog;
import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class RebateTipClickListener implements View.OnClickListener { @Override public final void onClick(View view) { RebateTableFragment fragment = this.fragment; Objects.requireNonNull(fragment); ClickTracker.getInstance().track(view); new RuleDialog(fragment.getHostContext(), fragment.excludedProducts).show(); }  public RebateTipClickListener(RebateTableFragment fragment) { this.fragment = fragment; }
  public final RebateTableFragment fragment;
}
