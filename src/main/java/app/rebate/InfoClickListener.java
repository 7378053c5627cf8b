/*
 * Opens a RebateDetailsDialog with the payoutDetails of a PayoutAdapter item. The position is
 * fixed when the listener is created, but adapter.items is read at tap time, so the dialog shows
 * whatever item sits at that index when tapped.
 */
package app.rebate;

import android.view.View;

import app.ui.dialogs.RebateDetailsDialog;
import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class InfoClickListener implements View.OnClickListener { @Override public final void onClick(View view) { PayoutAdapter adapter = this.adapter; int position = this.position; Objects.requireNonNull(adapter); ClickTracker.getInstance().track(view); new RebateDetailsDialog(adapter.context, adapter.items.get(position).payoutDetails).show(); }  public InfoClickListener(PayoutAdapter adapter, int position) { this.adapter = adapter; this.position = position; }
  public final PayoutAdapter adapter;
  public final int position;
}
