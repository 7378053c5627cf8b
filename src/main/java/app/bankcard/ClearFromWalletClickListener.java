/*
 * Clears the "from" wallet choice on a WalletFragment. It unmarks the chosen row, resets the
 * selection to an empty WalletEntry at index 0, refreshes the list and blanks the from logo, title
 * and background.
 */
package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.live.jim.R;

import java.util.Objects;

/**
 * The row at fromSelectedIndex is unmarked before the index is reset to 0, so the mark is removed
 * from the row that actually held it.
 */
public final class ClearFromWalletClickListener implements View.OnClickListener { @Override public final void onClick(View view) { WalletFragment fragment = this.fragment; Objects.requireNonNull(fragment); ClickTracker.getInstance().track(view); fragment.hasFromSelection = false; fragment.wallets.get(fragment.fromSelectedIndex).selected = false; fragment.fromWallet = new WalletEntry(); fragment.fromSelectedIndex = 0; fragment.adapter.notifyDataSetChanged(); fragment.binding.fromLogo.setImageDrawable(null); fragment.binding.fromTitle.setText(""); fragment.binding.fromBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_white_border); }  public ClearFromWalletClickListener(WalletFragment fragment) { this.fragment = fragment; }
  public final WalletFragment fragment;
}
