package app.games.dialogs.deposit;

import org.json.JSONObject;

/**
 * A country the app serves, as the server lists it (/api/version "countries", landing
 * "user_country"): its code (sent as country_code), name, flag image, phone prefix, and which
 * support and deposit options it offers.
 */
public class Country {
    public String code;
    public String name;
    public String imageUrl;
    /**
     * The country's phone prefix.
     */
    public String number;
    public boolean useSupportDialog;
    public boolean showBank;
    public boolean showCard;
    public boolean showOnline;
    public boolean showOther;

    /**
     * The number and option flags stay empty or false until fromJson fills them.
     */
    public Country(String code, String imageUrl, String name) {
        this.code = code;
        this.imageUrl = imageUrl;
        this.name = name;
    }

    /**
     * selected tells a chosen country (the user's) from a listed one; every caller passes the
     * chosen one, so nothing depends on it.
     */
    public static Country fromJson(JSONObject json, boolean selected) {
        // Missing keys give empty strings and false flags, so a partial object makes a country
        // with no support dialog and no deposit options.
        Country source = new Country(json.optString("code", ""), json.optString("img", ""), json.optString("name", ""));
        source.number = json.optString("number", "");
        source.useSupportDialog = json.optBoolean("use_support_dialog", false);
        source.showBank = json.optBoolean("show_bank", false);
        source.showCard = json.optBoolean("show_card", false);
        source.showOnline = json.optBoolean("show_online", false);
        source.showOther = json.optBoolean("show_other", false);
        return source;
    }
}
