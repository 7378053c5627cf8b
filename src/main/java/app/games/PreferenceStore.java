package app.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvevel.lg.AppDelegate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Everything the app keeps between launches, in the private preferences file USER_PREFERENCES
 * (objects are stored as their JSON text). The sound settings keep their own files, written by
 * the settings screen: MUSIC_PREFERENCES, SOUND_PREFERENCES and MUTE_PREFERENCES.
 */
public class PreferenceStore {

    public static final String USER_PREFERENCES = "USER_PREFERENCES";

    /**
     * The instance holds no state besides the preferences file, so an extra instance would read
     * and write the same values.
     */
    public static PreferenceStore instance;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /**
     * Every call opens the same named file; the context only gives access to it.
     */
    public SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, Context context, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public void setStringValue(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public boolean isLoggedIn(Context context) {
        // A fresh install has no flag and counts as a guest.
        return prefs(context).getBoolean("ISLOGGEDIN", false);
    }

    public void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean("ISLOGGEDIN", loggedIn).apply();
    }

    public void setToken(String token) {
        // Uses the application context, so it can be called where no Context is at hand.
        setStringValue("TOKEN", token, AppDelegate.context);
    }

    // The logged-in member's user_info from the landing.
    public String getUserObject(Context context) {
        // Defaults to "{}" so a caller can parse it as an object before anything is saved.
        return getStringValue("USEROBJECT", context, "{}");
    }

    public void setUserObject(JSONObject user, Context context) {
        // A null object is stored as the text "null", not as "{}".
        setStringValue("USEROBJECT", String.valueOf(user), context);
    }

    // The member's profile (birthday, gender, email, phone, avatar).
    public String getUserProfileObject(Context context) {
        return getStringValue("USERPROFILEOBJECT", context, "{}");
    }

    public void setUserProfileObject(JSONObject profile, Context context) {
        setStringValue("USERPROFILEOBJECT", String.valueOf(profile), context);
    }

    // The chosen country (guest) or the member's user_country.
    public String loadUserCountry(Context context) {
        // Like the other objects, it reads as "{}" until a country is saved.
        return getStringValue("USERCOUNTRY", context, "{}");
    }

    public void saveUserCountry(JSONObject country, Context context) {
        setStringValue("USERCOUNTRY", String.valueOf(country), context);
    }

    // This device's details sent with device register/remove.
    public String getPhoneObject(Context context) {
        return getStringValue("PHONEOBJECT", context, "{}");
    }

    public void setPhoneObject(JSONObject phone, Context context) {
        setStringValue("PHONEOBJECT", String.valueOf(phone), context);
    }

    public String getLanguages(Context context) {
        // Defaults to "[]" so it parses as an empty array before the first save.
        return getStringValue("LANGUAGES", context, "[]");
    }

    public void saveLanguages(JSONArray languages, Context context) {
        setStringValue("LANGUAGES", String.valueOf(languages), context);
    }

    public void saveLocale(String locale, Context context) {
        setStringValue("LANGUAGELOCALE", locale, context);
    }

    public void setApiDomainList(JSONArray domainList, Context context) {
        setStringValue("APIDOMAINLIST", String.valueOf(domainList), context);
    }

    public void setAppVersion(String appVersion, Context context) {
        setStringValue("APP_VERSION", appVersion, context);
    }

    /**
     * The locale in use, kept across a logout so the restarted app shows the member's language.
     */
    public String getLocale(Context context) {
        // Empty means no locale has been saved yet.
        return getStringValue("LANGUAGELOCALE", context, "");
    }

    public void restoreLocale(String locale, Context context) {
        // Writes the same key as saveLocale.
        saveLocale(locale, context);
    }

    public int getBackgroundMusicVolume(Context context) {
        // Mode 0 is MODE_PRIVATE. Full volume (100) until the settings screen writes a value.
        return context.getSharedPreferences("MUSIC_PREFERENCES", 0).getInt("BACKGROUND_MUSIC_VOLUME", 100);
    }

    public boolean isAllMuted(Context context) {
        // Sound stays on until the settings screen mutes it.
        return context.getSharedPreferences("MUTE_PREFERENCES", 0).getBoolean("ALL_MUTE", false);
    }
}
