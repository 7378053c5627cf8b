/*
 * Stores seven of a reward-box column's ten views; barLayout, itemViewLL and listItemRewardBox are
 * taken and dropped.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one reward box column: the three progress-bar pieces, the chest, the collected mark and
 * the required amount.
 */
public final class IconBarBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final TextView titleText;

    /**
     * The images are renumbered: imageOne to imageThree hold barIV, barIV2 and barIV3 in that
     * order, so the bar pieces keep their sequence. imageFour holds chestIV, imageFive holds
     * collectedIV and titleText holds textView.
     */
    public IconBarBinding(ConstraintLayout rootLayout, ImageView barIV, ImageView barIV2, ImageView barIV3, ConstraintLayout barLayout,
                          ImageView chestIV, ImageView collectedIV, ConstraintLayout itemViewLL, ConstraintLayout listItemRewardBox,
                          TextView textView) {
        this.rootLayout = rootLayout;
        this.imageOne = barIV;
        this.imageTwo = barIV2;
        this.imageThree = barIV3;
        this.imageFour = chestIV;
        this.imageFive = collectedIV;
        this.titleText = textView;
    }
}
