/*
 * Holds a RelativeLayout card with a content row and four text views, keeping all six constructor
 * arguments as given.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ThreeLabelCardBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Has the same views as TextCardBinding plus thirdText, but no bind method, so the caller
     * looks the views up.
     */
    public ThreeLabelCardBinding(RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
