/*
 * Holds a row's two icons and its text label under a LinearLayout root, keeping all four arguments
 * as given.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconRowBinding {
    public final LinearLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView label;

    /**
     * Both icons share a type, so swapping leftIcon and rightIcon at a call site still compiles.
     */
    public IconRowBinding(LinearLayout rootLayout, ImageView leftIcon, ImageView rightIcon, TextView label) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }
}
