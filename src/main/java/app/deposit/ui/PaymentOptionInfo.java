/*
 * Plain holder for a payment option's name, code and raw JSON array of items.
 */
package app.deposit.ui;

import org.json.JSONArray;

public class PaymentOptionInfo {
    public String name;

    public String code;

    public JSONArray items;
}
