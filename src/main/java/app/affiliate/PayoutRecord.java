/*
 * Holds one payout row's display texts (date, valid stake, rate, commission) as strings taken from
 * the response JSON.
 */
package app.affiliate;

public class PayoutRecord {

    public String date;
    public String validStake;
    public String rate;
    public String commissionAmount;

    public PayoutRecord(String date, String validStake, String rate, String commissionAmount) {
        this.date = date;
        this.validStake = validStake;
        this.rate = rate;
        this.commissionAmount = commissionAmount;
    }
}
