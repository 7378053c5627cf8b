/*
 * Handles a tap on WalletFragment's swap icon by playing the given animation and then exchanging
 * the source ("from") and destination ("to") wallet picks. It edits the fragment's state directly:
 * the hasFromSelection and hasToSelection flags, the two indexes into wallets, the fromWallet and
 * toWallet entries, and each wallet item's flags, where selected marks the from side and
 * highlighted marks the to side. If only one side is set, it moves to the other side and the
 * emptied side is reset. If both are set, they trade places. If neither is set, only the animation
 * runs.
 */
package app.bankcard;

import android.view.View;
import android.view.animation.Animation;

import app.ui.misc.ClickTracker;
import app.ui.misc.ImageLoader;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.Objects;

/**
 * Built with the fragment it changes and the animation to play. It keeps no state of its own
 * between clicks.
 */
public final class WalletSwapListener implements View.OnClickListener {
    public final WalletFragment owner;
    public final Animation animation;

    public WalletSwapListener(WalletFragment walletFragment, Animation animation) {
        this.owner = walletFragment;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        WalletFragment walletFragment = this.owner;
        Animation animation = this.animation;
        // Throws right away if the owner is null, before any tracking or animation.
        Objects.requireNonNull(walletFragment);
        ClickTracker.getInstance().track(view);
        walletFragment.binding.swapIcon.startAnimation(animation);
        // Only the from side is chosen. The flags flip from (true, false) to (false, true), and
        // the wallet moves from the from side to the to side.
        if (walletFragment.hasFromSelection && !walletFragment.hasToSelection) {
            boolean newFromSelection = !walletFragment.hasFromSelection;
            boolean newToSelection = !walletFragment.hasToSelection;
            walletFragment.hasFromSelection = newFromSelection;
            walletFragment.hasToSelection = newToSelection;
            // The item trades the from marker (selected) for the to marker (highlighted). The
            // adapter refresh below redraws the list with it.
            walletFragment.wallets.get(walletFragment.fromSelectedIndex).selected = false;
            walletFragment.binding.fromLogo.setImageDrawable(null);
            walletFragment.binding.fromTitle.setText("");
            walletFragment.binding.fromBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_white_border);
            walletFragment.toSelectedIndex = walletFragment.fromSelectedIndex;
            walletFragment.wallets.get(walletFragment.toSelectedIndex).highlighted = true;
            walletFragment.adapter.notifyDataSetChanged();
            // Reset to 0 while hasFromSelection is false. The empty side is told apart by its
            // flag, not by its index.
            walletFragment.fromSelectedIndex = 0;
            String logoUrl = walletFragment.wallets.get(walletFragment.toSelectedIndex).logoUrl;
            walletFragment.toWallet = walletFragment.fromWallet;
            // The emptied side gets a new WalletEntry, and the old entry now belongs to the to
            // side.
            walletFragment.fromWallet = new WalletEntry();
            // The logo comes from the URL when one is set, with R.drawable.logo as both the
            // loading and the error image. Without a URL, a wallet titled "Main Wallet" gets
            // coins_image and any other wallet gets the default logo.
            if (logoUrl != null && !logoUrl.isEmpty()) {
                ImageLoader imageLoader = new ImageLoader(walletFragment.requireContext());
                imageLoader.load(logoUrl, R.drawable.logo, R.drawable.logo, walletFragment.binding.toLogo);
            } else if (walletFragment.wallets.get(walletFragment.toSelectedIndex).title.equals("Main Wallet")) {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.coins_image, null, walletFragment.binding.toLogo);
            } else {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.logo, null, walletFragment.binding.toLogo);
            }

            walletFragment.binding.toTitle.setText(walletFragment.wallets.get(walletFragment.toSelectedIndex).title);
            walletFragment.binding.toBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_lightblue_border);
        } else if (!walletFragment.hasFromSelection && walletFragment.hasToSelection) {
            boolean newFromSelection = !walletFragment.hasFromSelection;
            boolean newToSelection = !walletFragment.hasToSelection;
            walletFragment.hasFromSelection = newFromSelection;
            walletFragment.hasToSelection = newToSelection;
            walletFragment.wallets.get(walletFragment.toSelectedIndex).highlighted = false;
            walletFragment.binding.toLogo.setImageDrawable(null);
            walletFragment.binding.toTitle.setText("");
            walletFragment.binding.toBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_white_border);
            walletFragment.fromSelectedIndex = walletFragment.toSelectedIndex;
            walletFragment.wallets.get(walletFragment.fromSelectedIndex).selected = true;
            walletFragment.adapter.notifyDataSetChanged();
            walletFragment.toSelectedIndex = 0;
            String logoUrl = walletFragment.wallets.get(walletFragment.fromSelectedIndex).logoUrl;
            walletFragment.fromWallet = walletFragment.toWallet;
            walletFragment.toWallet = new WalletEntry();
            if (logoUrl != null && !logoUrl.isEmpty()) {
                ImageLoader imageLoader = new ImageLoader(walletFragment.requireContext());
                imageLoader.load(logoUrl, R.drawable.logo, R.drawable.logo, walletFragment.binding.fromLogo);
            } else if (walletFragment.wallets.get(walletFragment.fromSelectedIndex).title.equals("Main Wallet")) {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.coins_image, null, walletFragment.binding.fromLogo);
            } else {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.logo, null, walletFragment.binding.fromLogo);
            }

            walletFragment.binding.fromTitle.setText(walletFragment.wallets.get(walletFragment.fromSelectedIndex).title);
            walletFragment.binding.fromBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_yellow_border);
        } else if (walletFragment.hasFromSelection && walletFragment.hasToSelection) {
            walletFragment.wallets.get(walletFragment.fromSelectedIndex).selected = false;
            walletFragment.wallets.get(walletFragment.fromSelectedIndex).highlighted = true;
            walletFragment.wallets.get(walletFragment.toSelectedIndex).highlighted = false;
            walletFragment.wallets.get(walletFragment.toSelectedIndex).selected = true;
            walletFragment.adapter.notifyDataSetChanged();
            int previousFromIndex = walletFragment.fromSelectedIndex;
            walletFragment.fromSelectedIndex = walletFragment.toSelectedIndex;
            walletFragment.toSelectedIndex = previousFromIndex;
            // Read after the index swap, so each URL belongs to the wallet now on that side.
            String fromLogoUrl = walletFragment.wallets.get(walletFragment.fromSelectedIndex).logoUrl;
            String toLogoUrl = walletFragment.wallets.get(walletFragment.toSelectedIndex).logoUrl;
            WalletEntry walletEntry = walletFragment.fromWallet;
            walletFragment.fromWallet = walletFragment.toWallet;
            walletFragment.toWallet = walletEntry;
            if (fromLogoUrl != null && !fromLogoUrl.isEmpty()) {
                ImageLoader imageLoader = new ImageLoader(walletFragment.requireContext());
                imageLoader.load(fromLogoUrl, R.drawable.logo, R.drawable.logo, walletFragment.binding.fromLogo);
            } else if (walletFragment.wallets.get(walletFragment.fromSelectedIndex).title.equals("Main Wallet")) {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.coins_image, null, walletFragment.binding.fromLogo);
            } else {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.logo, null, walletFragment.binding.fromLogo);
            }
            if (toLogoUrl != null && !toLogoUrl.isEmpty()) {
                ImageLoader imageLoader = new ImageLoader(walletFragment.requireContext());
                imageLoader.load(toLogoUrl, R.drawable.logo, R.drawable.logo, walletFragment.binding.toLogo);
            } else if (walletFragment.wallets.get(walletFragment.toSelectedIndex).title.equals("Main Wallet")) {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.coins_image, null, walletFragment.binding.toLogo);
            } else {
                AppHelper.applyDrawableResource(walletFragment, R.drawable.logo, null, walletFragment.binding.toLogo);
            }

            // Titles are set last, from the swapped indexes, so each label matches the logo loaded
            // above it.
            walletFragment.binding.fromTitle.setText(walletFragment.wallets.get(walletFragment.fromSelectedIndex).title);
            walletFragment.binding.toTitle.setText(walletFragment.wallets.get(walletFragment.toSelectedIndex).title);
        }
    }
}
