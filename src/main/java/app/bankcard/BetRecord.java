package app.bankcard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One bet slip row; the seven texts are the columns in the order the list shows them.
 */
public class BetRecord {
    public String betDate;
    public String platformName;
    public String gameName;
    public String betNo;
    public String stake;
    public String validStake;
    public String winLoss;

    /**
     * slips must not be null. An empty array gives an empty list.
     */
    public static ArrayList<BetRecord> parseList(JSONArray slips) {
        // The capacity matches the input length, so skipped entries leave it larger than needed.
        ArrayList<BetRecord> items = new ArrayList<>(slips.length());
        // Entries that are not JSON objects are skipped; missing fields become empty strings.
        for (int i = 0; i < slips.length(); i++) {
            JSONObject slip = slips.optJSONObject(i);
            if (slip != null) {
                BetRecord record = new BetRecord();
                record.betDate = slip.optString("bet_date", "");
                record.platformName = slip.optString("platform_name", "");
                record.gameName = slip.optString("game_name", "");
                record.betNo = slip.optString("bet_no", "");
                // Numbers arrive as text. For example, a stake of 12.5 is stored as "12.5".
                record.stake = slip.optString("stake", "");
                record.validStake = slip.optString("valid_stake", "");
                record.winLoss = slip.optString("win_loss", "");
                items.add(record);
            }
        }
        return items;
    }
}
