/*
 * Gives the rebate table screen's root and three child views as fields, built either from a fresh
 * inflation of fragment_rebate_table or from an existing view. inflate passes its result straight
 * to bind, which does the cast and the id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the rebate table screen: group menu, rate rows and the excluded-products icon.
 */
public final class FragmentRebateTableBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemList;
    public final ListView listView;
    public final ImageView iconImage;

    public FragmentRebateTableBinding(ConstraintLayout rootLayout, RecyclerView itemList, ListView listView, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.listView = listView;
        this.iconImage = iconImage;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * If attachToParent is true and parent is non-null, LayoutInflater returns parent rather than
     * the layout's root, and bind then casts and searches parent.
     */
    public static FragmentRebateTableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_rebate_table, parent, attachToParent));
    }

    public static FragmentRebateTableBinding bind(View view) {
        // Throws ClassCastException when view is not a ConstraintLayout. The id lookups run in the
        // constructor's argument order: topMenuLV, rebateTableLV, then nonRebateInfoIV.
        return new FragmentRebateTableBinding((ConstraintLayout) view,
                Views.require(view, R.id.topMenuLV),
                Views.require(view, R.id.rebateTableLV),
                Views.require(view, R.id.nonRebateInfoIV));
    }
}
