/*
 * Turns a JSON array of bank objects into BankDetail entries, with missing text fields read as ""
 * and missing limits as 0.
 */
package app.deposit.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Same parsing and selection rules as TpayBankInfo: the first raw index is selected and non-object
 * entries are skipped.
 */
public class BankDetail {
    public String imageUrl;
    public String bankName;
    public String bankCode;
    public int minAmount;
    public int maxAmount;
    public boolean selected = false;

    /**
     * Example: [7, {"bank_code":"A"}, {"bank_code":"B"}] gives two entries, neither selected,
     * because raw index 0 is not an object; capacity is sized to the raw length, so skipped
     * entries only leave unused capacity.
     */
    public static ArrayList<BankDetail> parseList(JSONArray array) {
        ArrayList<BankDetail> parsedList = new ArrayList<>(array.length());

        for(int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if(object != null) {
                BankDetail info = new BankDetail();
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
