/*
 * Holds one turnover row's display texts (code, username, valid stake, commission) as read from
 * the response JSON.
 */
package app.affiliate;

public class TurnoverRecord {
    public String code;
    public String username;
    public String validStake;
    public String commission;

    public TurnoverRecord(String code, String username, String validStake, String commission) {
        this.code = code;
        this.username = username;
        this.validStake = validStake;
        this.commission = commission;
    }

}
