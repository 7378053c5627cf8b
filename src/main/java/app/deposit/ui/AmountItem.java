/*
 * Holds one amount choice: the text shown in its row and whether it is selected.
 */
package app.deposit.ui;

public class AmountItem {
    public String label;
    public boolean selected;

    public AmountItem() {}

    public AmountItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
