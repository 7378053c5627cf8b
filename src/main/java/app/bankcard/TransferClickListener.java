/*
 * Click handler that starts a transfer between two wallets in WalletFragment. Every tap is
 * recorded and plays the given animation on badgeTwo. Only when the fragment has both a source and
 * a target selected does it show loading and send a PlatformWalletTransfer built from the two
 * wallets' types, with PersonalWalletTransferCallback handling the reply.
 */
package app.bankcard;

import android.view.View;
import android.view.animation.Animation;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Model.PlatformWalletTransfer;

import java.util.Objects;

public final class TransferClickListener implements View.OnClickListener { @Override public final void onClick(View view) { WalletFragment fragment = this.fragment; Animation animation = this.animation; Objects.requireNonNull(fragment); ClickTracker.getInstance().track(view); fragment.binding.badgeTwo.startAnimation(animation); if (!fragment.hasFromSelection || !fragment.hasToSelection) return; fragment.showLoading(Boolean.TRUE); PlatformWalletTransfer exchangeData = new PlatformWalletTransfer(fragment.fromWallet.type, fragment.toWallet.type, false); ApiClient.getInstance().getApi().transferWallet(exchangeData).enqueue(new PersonalWalletTransferCallback(fragment)); }  public TransferClickListener(WalletFragment fragment, Animation animation) { this.fragment = fragment; this.animation = animation; }
  public final Animation animation;
  public final WalletFragment fragment;
}
