/*
 * Holds a title text under a LinearLayout root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleRowBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;

    /**
     * The ImageView argument is accepted but not stored.
     */
    public TitleRowBinding(LinearLayout rootLayout, ImageView spareImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
