/*
 * One downline row held as display text: code, username, total valid stake and total commission,
 * stored exactly as passed in.
 */
package app.affiliate;

public class DownlineItem
{
    public String code, username, totalValidStake, totalCommission;

    public DownlineItem(String code, String username, String totalValidStake, String totalCommission)
    {
        this.code = code;
        this.username = username;
        this.totalValidStake = totalValidStake;
        this.totalCommission = totalCommission;
    }
}
