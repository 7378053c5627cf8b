/*
 * Pairs a ConstraintLayout root with its single RecyclerView; with no inflate or bind method,
 * callers look up both views and pass them in.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one RecyclerView, rooted in a ConstraintLayout.
 */
public final class SimpleListBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemList;

    public SimpleListBinding(ConstraintLayout rootLayout, RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }
}
