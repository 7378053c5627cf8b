/*
 * Submits a rebate withdrawal from MyRebateFragment: it records the tap, shows loading, and sends
 * the withdraw field's text exactly as typed to collectRebate, with CollectRebateCallback handling
 * the reply for the same fragment.
 */
package app.rebate;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class RebateSubmitClickListener implements View.OnClickListener { @Override public final void onClick(View view) { MyRebateFragment fragment = this.fragment; Objects.requireNonNull(fragment); ClickTracker.getInstance().track(view); fragment.showLoading(Boolean.TRUE); ApiClient.getInstance().getApi().collectRebate(fragment.binding.customInput.getText().toString()).enqueue(new CollectRebateCallback(fragment)); }  public RebateSubmitClickListener(MyRebateFragment fragment) { this.fragment = fragment; }
  public final MyRebateFragment fragment;
}
