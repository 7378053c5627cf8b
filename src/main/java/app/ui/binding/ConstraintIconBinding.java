/*
 * Holds five views of an item with a ConstraintLayout root, built by a caller that has already
 * found them, since there is no lookup method.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintIconBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final ImageView iconImage;

    /**
     * spareLayout is accepted but not kept. titleText comes before iconImage here, the reverse of
     * IconContentBinding and IconItemBinding.
     */
    public ConstraintIconBinding(ConstraintLayout rootLayout, ImageView imageView, ConstraintLayout spareLayout, LinearLayout contentLayout, TextView titleText, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
