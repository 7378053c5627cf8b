/*
 * Holds a payment method's code, name and maintenance entries as JSON.
 */
package app.deposit.ui;

import org.json.JSONArray;

public class PaymentInfo {
    public String code;
    public String name;
    public JSONArray maintenance;
}
