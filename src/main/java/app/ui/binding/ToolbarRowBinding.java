/*
 * Keeps four views of a row for its users, the root, the card layout, the banner image and the dot
 * image. There is no bind method, so the caller looks up the views and passes them in.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one mission row: its card, banner image and unread dot.
 */
public final class ToolbarRowBinding {
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final ImageView badgeImage;

    /**
     * Of the six parameters, the constructor stores rootLayout, cardView as contentLayout, iv as
     * iconImage and unreadMissionItemDotIV as badgeImage.
     */
    public ToolbarRowBinding(LinearLayout rootLayout, ConstraintLayout cardView, RelativeLayout itemViewLL, ImageView iv,
                             LinearLayout listItemMission, ImageView unreadMissionItemDotIV) {
        this.rootLayout = rootLayout;
        this.contentLayout = cardView;
        this.iconImage = iv;
        this.badgeImage = unreadMissionItemDotIV;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
