package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inbox views: the message list and its four action panels (cancel, delete, the
 * selection bar that holds them, select all).
 */
public final class FourPanelBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final LinearLayout panelFour;
    public final RecyclerView itemList;

    /**
     * Fields are named by position: panelOne is cancelLayout, panelTwo deleteLayout, panelThree
     * inboxActionLayout, panelFour selectAllLayout and itemList sysMailRecyclerView. selectAllTV
     * is accepted but not stored.
     */
    public FourPanelBinding(RelativeLayout rootLayout, LinearLayout cancelLayout, LinearLayout deleteLayout, LinearLayout inboxActionLayout,
                            LinearLayout selectAllLayout, TextView selectAllTV, RecyclerView sysMailRecyclerView) {
        this.rootLayout = rootLayout;
        this.panelOne = cancelLayout;
        this.panelTwo = deleteLayout;
        this.panelThree = inboxActionLayout;
        this.panelFour = selectAllLayout;
        this.itemList = sysMailRecyclerView;
    }
}
