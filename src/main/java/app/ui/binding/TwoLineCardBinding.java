/*
 * Holds a title and a subtitle text under a RelativeLayout root; unlike SimpleCardBinding it keeps
 * no content row and has no bind method.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TwoLineCardBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public TwoLineCardBinding(RelativeLayout rootLayout, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
