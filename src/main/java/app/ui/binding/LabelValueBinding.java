/*
 * Stores the row's container and its two TextViews as passed; no lookup happens here.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one label/value row.
 */
public final class LabelValueBinding {
    public final LinearLayout containerLayout;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * labelText and valueText share a type, so a caller that swaps them still compiles.
     */
    public LabelValueBinding(LinearLayout containerLayout, TextView labelText, TextView valueText) {
        this.containerLayout = containerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
