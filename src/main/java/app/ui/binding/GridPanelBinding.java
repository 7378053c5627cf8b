package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a panel with a side list and a frame for the page shown beside it. The close button, the
 * guidelines and the top bar are accepted but not stored.
 */
public final class GridPanelBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    public final RecyclerView itemList;

    /**
     * Eight views arrive and four are kept. Two LinearLayouts and two guidelines are dropped.
     * rootLayout and contentLayout share a type, so only their order decides which is which.
     */
    public GridPanelBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, LinearLayout spareLayout, Guideline spareGuide, Guideline spareGuide1, FrameLayout frameContainer, RecyclerView itemList, LinearLayout spareLayout1) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.itemList = itemList;
    }
}
