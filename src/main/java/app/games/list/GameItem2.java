package app.games.list;

import org.json.JSONObject;

public class GameItem2 {

    public String imageUrl;

    /**
     * Returns null for null input. A missing "img" key gives an empty imageUrl, which the adapter
     * treats as having no badge.
     */
    public static GameItem2 fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject jsonObject = json;
        GameItem2 item = new GameItem2();
        String code = jsonObject.optString("code", "");
        String name = jsonObject.optString("name", "");
        String image = jsonObject.optString("img", "");
        item.imageUrl = image;
        return item;
    }

}
