/*
 * Plain data for one top menu button, built either directly or from a JSON array of objects with
 * code and name.
 */
package topmenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopMenuItem {
    public String name;
    public boolean selected;
    public int position;
    public String code;

    /**
     * Entries that are not JSON objects are skipped. Only the entry at index 0 is marked selected,
     * so if that entry is skipped, no item is selected. For example, [5, {"name":"A"}] gives one
     * unselected item. Missing code or name become empty strings, and position stays 0.
     */
    public static ArrayList<TopMenuItem> fromJsonArray(JSONArray jsonObjects) {
        ArrayList<TopMenuItem> items = new ArrayList<TopMenuItem>(jsonObjects.length());
        for (int i = 0; i < jsonObjects.length(); ++i) {
            JSONObject jsonObject = jsonObjects.optJSONObject(i);
            if (jsonObject != null)
            {
                boolean isSelected = false;
                if (i == 0)
                    isSelected = true;
                TopMenuItem item = new TopMenuItem();
                item.selected = isSelected;
                item.code = jsonObject.optString("code", "");
                item.name = jsonObject.optString("name", "");
                items.add(item);
            }
        }
        return items;
    }

    public TopMenuItem() {

    }

    public TopMenuItem(String name, int position, boolean selected) {
        this.name = name;
        this.position = position;
        this.selected = selected;
    }
}
