/*
 * Holds one Hpay bank from the server and builds the list of them from a JSON array, marking the
 * first entry as the default selection.
 */
package app.deposit.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HpayBankInfo {
    public String bankName;
    public String bankCode;
    public String imageUrl;
    public int minAmount;
    public int maxAmount;
    public boolean selected = false;

    public static ArrayList<HpayBankInfo> parseList(JSONArray ar) {
        ArrayList<HpayBankInfo> banks = new ArrayList<>(ar.length());
        for (int i = 0; i < ar.length(); i++) {
            JSONObject jo = ar.optJSONObject(i);
            // Entries that are not JSON objects are skipped, but selection is tied to array index
            // 0, so if that entry is skipped no bank starts selected; missing fields default to
            // empty text and 0.
            if (jo != null) {
                // 첫 번째 은행을 기본 선택
                boolean selection = i == 0;
                HpayBankInfo bank = new HpayBankInfo();
                bank.selected = selection;
                bank.bankCode = jo.optString("bank_code","");
                bank.bankName = jo.optString("bank_name", "");
                bank.imageUrl = jo.optString("img", "");
                bank.minAmount = jo.optInt("min_amount", 0);
                bank.maxAmount = jo.optInt("max_amount", 0);

                banks.add(bank);
            }
        }
        return banks;
    }
}
