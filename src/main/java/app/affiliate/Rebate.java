/*
 * Holds one commission table rebate row: the valid stake and its rate, both kept as strings.
 */
package app.affiliate;

public class Rebate {
    public String validStake;
    public String rate;

    public Rebate(String validStake, String rate) {
        this.validStake = validStake;
        this.rate = rate;
    }
}
