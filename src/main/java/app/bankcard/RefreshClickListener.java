/*
 * Click handler for WalletFragment: it records the tap with ClickTracker, shows the fragment's
 * loading indicator, calls transferAll with false, and leaves the reply to a TransferAllCallback
 * for the same fragment.
 */
package app.bankcard;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;

import java.util.Objects;

public final class RefreshClickListener implements View.OnClickListener { @Override public final void onClick(View view) { WalletFragment fragment = this.fragment; Objects.requireNonNull(fragment); ClickTracker.getInstance().track(view); fragment.showLoading(Boolean.TRUE); ApiClient.getInstance().getApi().transferAll(false).enqueue(new TransferAllCallback(fragment)); }  public RefreshClickListener(WalletFragment fragment) { this.fragment = fragment; }
  public final WalletFragment fragment;
}
