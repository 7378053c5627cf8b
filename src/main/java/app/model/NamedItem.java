/*
 * Name-and-note pair whose toString yields the name for display.
 */
package app.model;

public class NamedItem {
    public String name;
    public String note;

    @Override
    public String toString() {
        return name;
    }
}
