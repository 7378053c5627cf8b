/*
 * Holds five views of an item with a ConstraintLayout root, filled by a caller that has already
 * found them.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconContentBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;

    /**
     * spareLayout is dropped. iconImage comes before titleText, the reverse of
     * ConstraintIconBinding; their types differ, so a swapped call fails to compile.
     */
    public IconContentBinding(ConstraintLayout rootLayout, ImageView imageView, ConstraintLayout spareLayout, LinearLayout contentLayout, ImageView iconImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
