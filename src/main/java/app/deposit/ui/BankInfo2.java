package app.deposit.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bank entry parsed from the server list; selected marks the bank chosen in the list.
 */
public class BankInfo2 {
    public String imageUrl;
    public String bankName;
    public String bankCode;
    public int minAmount;
    public int maxAmount;
    public boolean selected = false;

    /**
     * Entries that are not objects are skipped; missing fields become "" or 0.
     */
    public static ArrayList<BankInfo2> parseList(JSONArray array) {
        ArrayList<BankInfo2> parsedList = new ArrayList<>(array.length());

        for(int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if(object != null) {
                BankInfo2 info = new BankInfo2();
                // Uses the raw index, so if entry 0 is skipped, nothing is selected.
                info.selected = (i == 0);
                info.bankCode = object.optString("bank_code","");
                info.bankName = object.optString("bank_name","");
                info.imageUrl = object.optString("img","");
                info.minAmount = object.optInt("min_amount", 0);
                info.maxAmount = object.optInt("max_amount", 0);

                parsedList.add(info);
            }
        }

        return  parsedList;
    }
}
