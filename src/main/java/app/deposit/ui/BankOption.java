/*
 * Describes one bank a deposit can go to, with its code, display name, image, amount limits and
 * selection state, and builds a list of these from a JSON array.
 */
package app.deposit.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankOption {
    public String code;
    public String name;
    public String image;
    public boolean selected = false;
    public int minAmount;
    public int maxAmount;

    /**
     * Elements that are not JSON objects are skipped, and missing fields fall back to empty
     * strings and zero. Only index 0 is marked selected, so if the first element is skipped no
     * bank starts selected; e.g. [null, {...}, {...}] gives two unselected banks.
     */
    public static ArrayList<BankOption> parseBankList(JSONArray input) {
        ArrayList<BankOption> banks = new ArrayList<>(input.length());
        for (int i = 0; i < input.length(); ++i) {
            JSONObject node = input.optJSONObject(i);
            if (node != null) {
                boolean isDefault = i == 0;
                BankOption bankOption = new BankOption();
                bankOption.selected = isDefault;
                bankOption.code = node.optString("bank_code", "");
                bankOption.name = node.optString("bank_name", "");
                bankOption.image = node.optString("img", "");
                bankOption.minAmount = node.optInt("min_amount", 0);
                bankOption.maxAmount = node.optInt("max_amount", 0);
                banks.add(bankOption);
            }
        }

        return banks;
    }
}
