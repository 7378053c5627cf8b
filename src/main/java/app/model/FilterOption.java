/*
 * Duration filter choice parsed from JSON objects; its label is what shows wherever it is rendered
 * through toString, as the spinner's ArrayAdapter does.
 */
package app.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterOption {
    public String label;
    public String code;

    /**
     * Maps "id" to code and "value" to label; non-object entries are skipped, so the result can be
     * shorter than the array, and missing keys give empty strings.
     */
    public static ArrayList<FilterOption> parseList(JSONArray options) {
        ArrayList<FilterOption> items = new ArrayList<>(options.length());
        for (int i = 0; i < options.length(); i++) {
            JSONObject ji = options.optJSONObject(i);
            if (ji != null) {
                FilterOption nitem = new FilterOption();
                nitem.code = ji.optString("id", "");
                nitem.label = ji.optString("value", "");
                items.add(nitem);
            }
        }
        return items;
    }

    /**
     * Returns the position of the first option whose code matches exactly and case-sensitively, or
     * -1; example: codes ["1","7","30"] and "30" give 2.
     */
    public static int indexOfCode(final String code, final ArrayList<FilterOption> items) {
        for (FilterOption item : items) {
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
