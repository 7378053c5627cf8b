/*
 * Simple value holder for a bank row with four text fields.
 */
package app.deposit.ui;

public class BankItem {
    public String id;
    public String title;
    public String subtitle;
    public String extra;

    public BankItem(String id, String title, String subtitle, String extra) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;

    }

    /**
     * Views that render an object by toString, such as an ArrayAdapter, show only the title.
     */
    public String toString() {
        return title;
    }
}
