/*
 * Three display strings for one RebateDetailsAdapter row, shown in titleText, firstText and
 * secondText respectively.
 */
package app.rebate;

public class RebateDetailItem {
    public String firstText;
    public String secondText;
    public String thirdText;

    public RebateDetailItem(String firstText, String secondText, String thirdText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
