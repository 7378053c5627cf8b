/*
 * Clears the "to" wallet choice on a WalletFragment. It unmarks the chosen row, resets the
 * selection to an empty WalletEntry at index 0, refreshes the list and blanks the to logo, title
 * and background.
 */
package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.live.jim.R;

import java.util.Objects;

/**
 * This side marks rows through highlighted, while the from side uses selected. The row is unmarked
 * before toSelectedIndex is reset to 0.
 */
public final class ClearToWalletClickListener implements View.OnClickListener { @Override public final void onClick(View view) { WalletFragment fragment = this.fragment; Objects.requireNonNull(fragment); ClickTracker.getInstance().track(view); fragment.hasToSelection = false; fragment.wallets.get(fragment.toSelectedIndex).highlighted = false; fragment.toWallet = new WalletEntry(); fragment.toSelectedIndex = 0; fragment.adapter.notifyDataSetChanged(); fragment.binding.toLogo.setImageDrawable(null); fragment.binding.toTitle.setText(""); fragment.binding.toBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_white_border); }  public ClearToWalletClickListener(WalletFragment fragment) { this.fragment = fragment; }
  public final WalletFragment fragment;
}
