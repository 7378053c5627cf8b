package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * Hands a tapped card to the adapter's listener as a selection, then refreshes the adapter.
 */
public final class CardSelectClickListener implements View.OnClickListener {
  public final BankCardAdapter adapter;
  public final BankCard account;
  public final int position;

  @Override
  public final void onClick(View view) {
    BankCardAdapter adapter = this.adapter;
    BankCard account = this.account;
    int position = this.position;
    // Only the adapter is checked. A null listener fails at the call below with
    // NullPointerException.
    Objects.requireNonNull(adapter);
    ClickTracker.getInstance().track(view);

    BankCardAdapter.BankCardSelectListener listener = adapter.listener;
    // The listener runs before the refresh, so it sees the adapter as it was at click time.
    listener.onCardSelected(account, position);

    // Redraws every row, not only the one at position.
    adapter.notifyDataSetChanged();
  }

  public CardSelectClickListener(BankCardAdapter adapter, BankCard account, int position) {
    this.adapter = adapter;
    this.account = account;
    this.position = position;
  }
}
