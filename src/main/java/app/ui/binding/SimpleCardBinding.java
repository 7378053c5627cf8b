package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds a card with a content row and two text lines, the same shape as SubtitleCardBinding.
 */
public final class SimpleCardBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Every argument is stored; the title and subtitle must stay in this order.
     */
    public SimpleCardBinding(RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
