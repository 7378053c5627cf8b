/*
 * Plain holder for a payment method's code, display name and its raw JSON items.
 */
package app.deposit.ui;

import org.json.JSONArray;

public class PaymentMethodInfo {
    public String code;

    public String name;

    public JSONArray items;
}
