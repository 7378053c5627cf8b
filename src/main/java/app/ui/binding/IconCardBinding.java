/*
 * Holds an icon, a title and two text views under a RelativeLayout root, keeping every constructor
 * argument without null checks. Unlike TextCardBinding it has no contentLayout and no bind method.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class IconCardBinding {
    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;

    public IconCardBinding(RelativeLayout rootLayout, ImageView iconImage, TextView titleText, TextView firstText, TextView secondText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
