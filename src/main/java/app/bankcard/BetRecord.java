package app.bankcard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One bet slip row; the seven texts are the columns in the order the list shows them.
 */
public class BetRecord {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;

    public static ArrayList<BetRecord> parseList(JSONArray slips) {
        ArrayList<BetRecord> items = new ArrayList<>(slips.length());
        // Entries that are not JSON objects are skipped; missing fields become empty strings.
        for (int i = 0; i < slips.length(); i++) {
            JSONObject slip = slips.optJSONObject(i);
            if (slip != null) {
                BetRecord record = new BetRecord();
                record.text1 = slip.optString("bet_date", "");
                record.text2 = slip.optString("platform_name", "");
                record.text3 = slip.optString("game_name", "");
                record.text4 = slip.optString("bet_no", "");
                record.text5 = slip.optString("stake", "");
                record.text6 = slip.optString("valid_stake", "");
                record.text7 = slip.optString("win_loss", "");
                items.add(record);
            }
        }
        return items;
    }
}
