/*
 * Stores its five views as passed, with no lookup or checks.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a card with two icons and two labels, rooted in a ConstraintLayout.
 */
public final class IconLabelBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconOne;
    public final TextView labelOne;
    public final ImageView iconTwo;
    public final TextView labelTwo;

    /**
     * The arguments alternate image and text, so swapping an icon with a label fails to compile,
     * while swapping the two icons does not.
     */
    public IconLabelBinding(ConstraintLayout rootLayout, ImageView iconOne, TextView labelOne, ImageView iconTwo, TextView labelTwo) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
    }
}
