/*
 * One bank option parsed from JSON, with a flag marking which entry is selected.
 */
package app.deposit.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TpayBankInfo {
    public String imageUrl;
    public String bankName;
    public String bankCode;
    public int minAmount;
    public int maxAmount;
    public boolean selected = false;

    /**
     * Only JSON objects become entries, and the one at raw index 0 is selected: [{A}, {B}] gives A
     * selected and B not, while a non-object at index 0 leaves none selected. Text fields default
     * to "", so bankName is never null.
     */
    public static ArrayList<TpayBankInfo> parseList(JSONArray array) {
        ArrayList<TpayBankInfo> parsedList = new ArrayList<>(array.length());

        for(int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if(object != null) {
                TpayBankInfo info = new TpayBankInfo();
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
