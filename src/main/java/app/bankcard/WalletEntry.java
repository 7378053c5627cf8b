/*
 * Mutable row model for one platform wallet in PlatformWalletAdapter.
 */
package app.bankcard;

public class WalletEntry {
    public boolean highlighted = false;
    public String balance;
    public String type;
    public String logoUrl;
    public String title;
    public boolean selected = false;
}
