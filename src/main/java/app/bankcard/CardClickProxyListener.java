package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Objects;

/**
 * Forwards clicks to the add-card image so both trigger the same action.
 */
public final class CardClickProxyListener implements View.OnClickListener {
  public final CardListFragment fragment;

  @Override
  public final void onClick(final View view) {
    CardListFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);

    fragment.binding.addCardImage.performClick();
  }

  public CardClickProxyListener(CardListFragment fragment) {
    this.fragment = fragment;
  }
}
