/*
 * Label and value pair whose toString shows only the label.
 */
package app.bankcard;

public class WalletOption {
    public String label;
    public String value;

    @Override
    public String toString() {
        return label;
    }
}
