/*
 * Name and value pair that InfoListAdapter shows as one row.
 */
package app.affiliate;

public class InfoItem {
    public String name;
    public String value;

    public InfoItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
