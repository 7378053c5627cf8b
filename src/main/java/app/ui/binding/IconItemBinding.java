/*
 * Holds an image, a content row, an icon and a title under a ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconItemBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;

    /**
     * The third argument is accepted but not stored. The parameters match IconContentBinding one
     * for one, so both can be built from the same lookups.
     */
    public IconItemBinding(ConstraintLayout rootLayout, ImageView imageView, ConstraintLayout spareLayout, LinearLayout contentLayout, ImageView iconImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
