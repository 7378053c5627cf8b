/*
 * Status filter choice with the same rules as FilterOption: "id" becomes code, "value" becomes
 * label, and toString gives the label.
 */
package app.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatusOption {
    public String label;
    public String code;

    /**
     * Non-object entries are skipped, and missing keys become empty strings.
     */
    public static ArrayList<StatusOption> parseList(JSONArray options) {
        ArrayList<StatusOption> items = new ArrayList<>(options.length());
        for (int i = 0; i < options.length(); i++) {
            JSONObject ji = options.optJSONObject(i);
            if (ji != null) {
                StatusOption nitem = new StatusOption();
                nitem.code = ji.optString("id", "");
                nitem.label = ji.optString("value", "");
                items.add(nitem);
            }
        }
        return items;
    }

    /**
     * The first exact code match gives its position; no match gives -1.
     */
    public static int indexOfCode(final String code, final ArrayList<StatusOption> items) {
        for (StatusOption item : items) {
            if (item.code.equals(code)) {
                return items.indexOf(item);
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        return label;
    }
}
