/*
 * Holds a grid and its surrounding layouts under a RelativeLayout root, built by a caller that
 * passes every view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvevel.lg.Customs.WGridView;

public final class GridFooterBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final WGridView gridView;
    public final LinearLayout footerRow;

    /**
     * Three of the seven arguments are dropped: spareLayout, spareFrame and spareLayout1.
     */
    public GridFooterBinding(RelativeLayout rootLayout, LinearLayout spareLayout, LinearLayout contentLayout, WGridView gridView, LinearLayout footerRow, FrameLayout spareFrame, LinearLayout spareLayout1) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.gridView = gridView;
        this.footerRow = footerRow;
    }
}
