/*
 * Plain holder for an account's name, number and a JSON array of details.
 */
package app.deposit.ui;

import org.json.JSONArray;

public class AccountDetails {
    public String name;
    public String accountNo;
    public JSONArray details;

}
