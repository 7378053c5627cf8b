/*
 * Turns taps on wallet rows into a transfer pair: the first valid tap marks a from wallet with
 * selected, the next valid tap on another row marks a to wallet with highlighted, and each choice
 * fills the matching logo, title and background. Rows already marked, titled Under Maintenance or
 * with an empty title are ignored, and once both sides are chosen taps change nothing. The adapter
 * is refreshed after every tap so rows redraw their flags.
 */
package app.bankcard;

import android.view.View;

import com.live.jim.R;

import app.ui.misc.ClickTracker;
import app.ui.misc.ImageLoader;
import app.util.AppHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final PlatformWalletAdapter adapter;
    public final WalletEntry item;
    /**
     * position indexes the fragment's wallets list for the row this listener was made for; flags
     * are set on the fragment's entry while title and logo come from item.
     */
    public final int position;

    public ItemClickListener(PlatformWalletAdapter platformWalletAdapter, WalletEntry walletEntry, int position) {
        this.adapter = platformWalletAdapter;
        this.item = walletEntry;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PlatformWalletAdapter platformWalletAdapter = this.adapter;
        WalletEntry walletEntry = this.item;
        int position = this.position;
        ClickTracker.getInstance().track(view);
        // The adapter's listener must be the WalletFragment; any other listener fails this
        // cast.
        WalletFragment personalWalletFragment = (WalletFragment) platformWalletAdapter.listener;
        String logoUrl = walletEntry.logoUrl;
        WalletEntry clickedEntry = personalWalletFragment.wallets.get(position);
        // The from side is filled first; its selected flag also blocks the same row from becoming
        // the to wallet.
        if (!personalWalletFragment.hasFromSelection) {
            if (!clickedEntry.selected && !clickedEntry.highlighted && !personalWalletFragment.wallets.get(position).title.equals("Under Maintenance") && !personalWalletFragment.wallets.get(position).title.isEmpty() && personalWalletFragment.wallets.get(position).title != null) {
                personalWalletFragment.wallets.get(position).selected = true;
                personalWalletFragment.fromWallet = personalWalletFragment.wallets.get(position);
                personalWalletFragment.fromSelectedIndex = position;
                personalWalletFragment.hasFromSelection = true;
                // A non-empty logo URL is loaded by ImageLoader; otherwise the entry titled Main
                // Wallet gets the coins image and every other entry the default logo.
                if (logoUrl != null && !logoUrl.isEmpty()) {
                    new ImageLoader(personalWalletFragment.getContext()).load(logoUrl, R.drawable.logo, R.drawable.logo, personalWalletFragment.binding.fromLogo);
                } else if (walletEntry.title.equals("Main Wallet")) {
                    AppHelper.applyDrawableResource(personalWalletFragment, R.drawable.coins_image, null, personalWalletFragment.binding.fromLogo);
                } else {
                    AppHelper.applyDrawableResource(personalWalletFragment, R.drawable.logo, null, personalWalletFragment.binding.fromLogo);
                }
                personalWalletFragment.binding.fromTitle.setText(walletEntry.title);
                // Yellow border marks the from box; the to box gets a light-blue one.
                personalWalletFragment.binding.fromBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_yellow_border);
            }
        } else if (!personalWalletFragment.hasToSelection && !clickedEntry.selected && !clickedEntry.highlighted && !personalWalletFragment.wallets.get(position).title.equals("Under Maintenance") && !personalWalletFragment.wallets.get(position).title.isEmpty() && personalWalletFragment.wallets.get(position).title != null) {
            // highlighted, not selected, marks the to wallet so the two sides can be told apart.
            personalWalletFragment.wallets.get(position).highlighted = true;
            personalWalletFragment.toWallet = personalWalletFragment.wallets.get(position);
            personalWalletFragment.toSelectedIndex = position;
            personalWalletFragment.hasToSelection = true;
            if (logoUrl != null && !logoUrl.isEmpty()) {
                new ImageLoader(personalWalletFragment.getContext()).load(logoUrl, R.drawable.logo, R.drawable.logo, personalWalletFragment.binding.toLogo);
            } else if (walletEntry.title.equals("Main Wallet")) {
                AppHelper.applyDrawableResource(personalWalletFragment, R.drawable.coins_image, null, personalWalletFragment.binding.toLogo);
            } else {
                AppHelper.applyDrawableResource(personalWalletFragment, R.drawable.logo, null, personalWalletFragment.binding.toLogo);
            }
            personalWalletFragment.binding.toTitle.setText(walletEntry.title);
            personalWalletFragment.binding.toBackground.setBackgroundResource(R.drawable.darkblue_rounded_corner_lightblue_border);
        }
        // Runs on every tap, even when nothing changed, so the rows show the new flags.
        platformWalletAdapter.notifyDataSetChanged();
    }
}
