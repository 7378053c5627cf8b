/*
 * Holds one language entry: a locale string and the name shown in its row.
 */
package app.language;

public class LanguageItem {

    public String locale;
    public String name;

    public LanguageItem() {
    }
}
