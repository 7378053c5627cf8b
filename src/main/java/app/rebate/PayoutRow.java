/*
 * Holds one payout line of the rebate payout table as display strings taken from the server JSON.
 */
package app.rebate;

import org.json.JSONArray;

public class PayoutRow {



    public String date;
    public String validStake;
    public String rate;
    public String rebateAmount;
    /**
     * The raw payout_details array, kept unparsed; it is null when the payout object has no such
     * array.
     */
    public JSONArray payoutDetails;

    public PayoutRow(String date, String stake, String rate, String amount, JSONArray details) {
        this.date = date;
        this.validStake = stake;
        this.rate = rate;
        this.rebateAmount = amount;
        this.payoutDetails = details;
    }

}
