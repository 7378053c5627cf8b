/*
 * One selectable payment or promotion entry: its code, display name and raw JSON details.
 */
package app.deposit.ui;

import org.json.JSONObject;

public class PaymentOption {
    public String code;
    public  String name;
    public JSONObject details;

    public PaymentOption(String name, String code, JSONObject details) {
        this.name = name;
        this.code = code;
        this.details = details;
    }

    /**
     * An ArrayAdapter displays items through toString, so a list built that way shows the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
