package app.deposit.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A bank entry for the bank list, with limits for the deposit amount.
 */
public class BankInfo3 {
    public String bankName;
    public String bankCode;
    public String imageUrl;
    public int minAmount;
    public int maxAmount;
    public boolean selected = false;

    /**
     * Entries that are not JSON objects are skipped. Missing fields become "" or 0.
     */
    public static ArrayList<BankInfo3> parseList(JSONArray ar) {
        ArrayList<BankInfo3> banks = new ArrayList<>(ar.length());
        for (int i = 0; i < ar.length(); i++) {
            JSONObject jo = ar.optJSONObject(i);
            if (jo != null) {
                // 첫 번째 은행을 기본 선택
                boolean selection = i == 0;
                BankInfo3 bank = new BankInfo3();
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
