package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one platform wallet tile: balance, logo and title; the root is also the bordered, clickable
 * layout.
 */
public final class InfoRowBinding {
    public final LinearLayout layout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final LinearLayout footerLayout;
    public final TextView detailText;

    /**
     * There is no bind method here, so the caller must find all five views itself. Nothing is
     * checked for null.
     */
    public InfoRowBinding(LinearLayout layout, TextView titleText, ImageView iconImage, LinearLayout footerLayout, TextView detailText) {
        this.layout = layout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.detailText = detailText;
    }
}
