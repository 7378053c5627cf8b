/*
 * Pair of display strings, a label and its value, set together by the constructor.
 */
package app.reward;

public class LabelValue {
    public String label;
    public String value;

    public LabelValue(String l, String v) {
        label = l;
        value = v;
    }
}
