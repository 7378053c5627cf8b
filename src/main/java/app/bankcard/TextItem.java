/*
 * Wraps one string; toString returns it, or null after the empty constructor.
 */
package app.bankcard;

public class TextItem {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }

    public TextItem() {
    }

    @Override
    public String toString() {
        return text;
    }
}
