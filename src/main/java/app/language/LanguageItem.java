package app.language;

/**
 * One selectable language: a code and the text shown for it.
 */
public class LanguageItem {

    public String code;
    public String displayName;

    public LanguageItem() {
    }
}
