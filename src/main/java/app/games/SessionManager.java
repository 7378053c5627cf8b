package app.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvevel.lg.AppDelegate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The session store: keeps the cookies the server sets (its session cookie) and sends them back
 * with every request. They live in SESSION_PREFERENCES, so a member stays signed in across
 * launches, and are cleared at 401/403 and at logout.
 */
public class SessionManager implements CookieJar {

    public static SessionManager instance;

    /**
     * The one jar shared by every client, so all requests see the same cookies.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        // The whole list is read, merged and written back. Synchronization keeps two responses
        // from losing each other's cookies.
        List<Cookie> cookies = load();
        for (Cookie cookie : received) {
            // A cookie replaces the stored one with the same name, domain and path.
            for (int i = cookies.size() - 1; i >= 0; i--) {
                Cookie old = cookies.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    cookies.remove(i);
                }
            }
            // A cookie that arrives already expired still replaces the old one, and loadForRequest
            // then drops it, so a server deletion takes effect.
            cookies.add(cookie);
        }
        save(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : load()) {
            // Expired cookies stay stored but are never sent. matches() checks the domain, the
            // path and the secure flag against the request.
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    public synchronized void clear() {
        save(new ArrayList<>());
    }

    public SharedPreferences prefs() {
        return AppDelegate.context.getSharedPreferences("SESSION_PREFERENCES", Context.MODE_PRIVATE);
    }

    public List<Cookie> load() {
        List<Cookie> cookies = new ArrayList<>();
        try {
            // Stored as an array of {url, cookie} pairs. Any exception ends the read, and the
            // cookies read before it are still returned.
            JSONArray saved = new JSONArray(prefs().getString("COOKIES", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject item = saved.optJSONObject(i);
                HttpUrl url = HttpUrl.parse(item.optString("url"));
                Cookie cookie = url == null ? null : Cookie.parse(url, item.optString("cookie"));
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookies;
    }

    public void save(List<Cookie> cookies) {
        JSONArray saved = new JSONArray();
        for (Cookie cookie : cookies) {
            try {
                // The domain is kept as the cookie's origin so host-only cookies parse back.
                saved.put(new JSONObject().put("url", "http://" + cookie.domain() + "/").put("cookie", cookie.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // commit() writes synchronously, so the cookies are on disk before the next request loads
        // them.
        prefs().edit().putString("COOKIES", saved.toString()).commit();
    }
}
