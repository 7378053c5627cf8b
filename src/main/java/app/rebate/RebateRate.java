/*
 * One rebate table row: a stake and its rate, both as text.
 */
package app.rebate;

public class RebateRate {
    public String stake;
    public String rate;

    public RebateRate(String stake, String rate) {
        this.stake = stake;
        this.rate = rate;
    }
}
