/*
 * Builds bank card records from server JSON. fromJsonArray walks an array and calls fromJson for
 * each object element. fromJson copies the account fields, derives a masked account number and
 * reads bank details from one of two JSON shapes. Cards are plain mutable holders, and
 * BankCardAdapter reads highlighted to decide how a row is drawn.
 */
package app.bankcard;

import app.games.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankCard {
    public int id = 0;
    public String bankAccountName;
    public String accountNumber;
    /**
     * Derived in fromJson from accountNumber; this is the value the adapter shows, not the full
     * number.
     */
    public String maskedAccountNumber;
    public String bankName;
    public String bankImage;
    public String minWithdrawal;
    public String maxWithdrawal;
    public String maxDeposit;
    public String minDeposit;
    public String qrCode;
    public boolean highlighted = false;

    public BankCard() {
    }

    // Factory method from JSON object
    public static BankCard fromJson(JSONObject json, boolean isHighlighted) {
        BankCard card = new BankCard();

        card.highlighted = isHighlighted;

        // Missing keys give 0 or empty strings here, not null, so later string work such as the
        // masking below does not meet null.
        card.id = json.optInt("id", 0);
        card.bankAccountName = json.optString("bank_account_name", "");

        card.accountNumber = json.optString("bank_account_number", "");

        card.qrCode = AppUtils.getStringOrNull(json, "qr_code");

        // mask all but the last four characters of the account number with asterisks
        String maskedString = card.accountNumber;
        int start = 0;
        // Only the last four characters stay visible, so the masked span ends four characters
        // before the end.
        int end = maskedString.length() - 4;
        if (!maskedString.equals("")) {
            if (end > maskedString.length())
                end = maskedString.length();
            // An account of four characters or fewer gives a negative end; clamping to start masks
            // nothing, so "123" stays "123".
            if (end < start)
                end = start;

            String charString = "*";

            final char[] chars = new char[end - start];
            Arrays.fill(chars, charString.charAt(0));
            String finalString = new String(chars);
            // Example: "1234567890" gives end 6, so six asterisks replace indexes 0 to 5 and the
            // result is "******7890".
            maskedString = maskedString.substring(0, start) + finalString + maskedString.substring(end);
        }
        card.maskedAccountNumber = maskedString;

        // Bank data comes either as a nested "bank" object or as flat "bank_"-prefixed keys on the
        // card itself; in both shapes missing values become empty strings.
        JSONObject bank = json.optJSONObject("bank");
        if (bank != null) {
            int id = bank.optInt("id", 0);
            card.bankName = bank.optString("name", "");
            card.bankImage = bank.optString("img", "");
            card.minWithdrawal = bank.optString("min_withdrawal", "");
            card.maxWithdrawal = bank.optString("max_withdrawal", "");
            card.maxDeposit = bank.optString("max_deposit", "");
            card.minDeposit = bank.optString("min_deposit", "");
            String prefix = bank.optString("prefix", "");
        } else {
            int id = json.optInt("bank_id", 0);
            card.bankName = json.optString("bank_name", "");
            card.bankImage = json.optString("bank_img", "");
            card.minWithdrawal = json.optString("bank_min_withdrawal", "");
            card.maxWithdrawal = json.optString("bank_max_withdrawal", "");
            card.maxDeposit = json.optString("bank_max_deposit", "");
            card.minDeposit = json.optString("bank_min_deposit", "");
        }

        return card;
    }

    // Factory method to create list from JSON array
    public static ArrayList<BankCard> fromJsonArray(JSONArray jsonArray, boolean firstHighlighted) {
        ArrayList<BankCard> cards = new ArrayList<>(jsonArray.length());

        // Only array index 0 is highlighted; if that element is not an object it is skipped, and
        // then no card is highlighted.
        if (firstHighlighted) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                // Non-object elements are dropped, so a list position can differ from its array
                // index.
                if (json != null) {
                    cards.add(fromJson(json, i == 0)); // First one highlighted
                }
            }
        } else {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                if (json != null) {
                    cards.add(fromJson(json, false));
                }
            }
        }

        return cards;
    }

    @Override
    public String toString() {
        // A card built by the no-argument constructor has a null bankName, so this returns null
        // until the field is set.
        return this.bankName;
    }
}
