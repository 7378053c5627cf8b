/*
 * Holds six views of a dialog layout: two RecyclerViews, a FrameLayout, a panel and a footer row
 * under a ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogBonusBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView listOne;
    public final FrameLayout frameLayout;
    public final RecyclerView listTwo;
    public final ConstraintLayout panelLayout;
    public final LinearLayout footerRow;

    /**
     * The two Guidelines and the ImageView at the end of the list are accepted but not stored. The
     * other six are kept as given, without null checks.
     */
    public DialogBonusBinding(ConstraintLayout rootLayout, RecyclerView listOne, FrameLayout frameLayout, RecyclerView listTwo, ConstraintLayout panelLayout, LinearLayout footerRow, Guideline spareGuide, Guideline spareGuide1, ImageView spareImage) {
        this.rootLayout = rootLayout;
        this.listOne = listOne;
        this.frameLayout = frameLayout;
        this.listTwo = listTwo;
        this.panelLayout = panelLayout;
        this.footerRow = footerRow;
    }
}
