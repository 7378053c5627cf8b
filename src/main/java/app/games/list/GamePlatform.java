package app.games.list;

import org.json.JSONObject;

/**
 * The platform a game or game type belongs to, as the server sends it ("platform"); only its image
 * is kept, shown as a game card's badge or as a game type's icon.
 */
public class GamePlatform {

    /**
     * Never null when built by fromJson; an empty string means no badge.
     */
    public String imageUrl;

    /**
     * Returns null for null input. A missing "img" key gives an empty imageUrl, which the adapter
     * treats as having no badge.
     */
    public static GamePlatform fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        GamePlatform platform = new GamePlatform();
        // Empty rather than null, so the adapter can test for emptiness alone.
        platform.imageUrl = json.optString("img", "");
        return platform;
    }

}
