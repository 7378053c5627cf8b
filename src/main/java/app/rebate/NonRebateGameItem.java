/*
 * Plain holder for one title and value pair shown as a NonRebateGameAdapter row.
 */
package app.rebate;

public class NonRebateGameItem {
    public String title;
    public String value;

    public NonRebateGameItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
