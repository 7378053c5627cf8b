package com.ixvevel.lg.Model;

/**
 * Body of the platform wallet transfer call: the wallet codes to move the balance from and to.
 */
public class PlatformWalletTransfer {
    public String from_wallet;
    public String to_wallet;
    /**
     * InAppBrowserActivity passes true for the transfer it starts when a game page closes.
     */
    public boolean isAuto;

    public PlatformWalletTransfer(String fromWallet, String toWallet, boolean isAuto) {
        this.from_wallet = fromWallet;
        this.to_wallet = toWallet;
        this.isAuto = isAuto;
    }
}
