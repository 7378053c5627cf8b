/*
 * Binds the rebate transaction view either through an inflater or from an existing view. inflate
 * inflates the layout into the given parent and forwards the result to bind, so both paths share
 * one lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.jim.R;

/**
 * Holds the rebate transaction screen: duration and type dropdowns and the transaction rows.
 */
public final class FilterPanelBinding {
    public final ConstraintLayout rootLayout;
    /**
     * spinnerOne receives the view with id dateSpinner, spinnerTwo the one with id typeSpinner,
     * and listView the one with id rebateTxnLV.
     */
    public final Spinner spinnerOne;
    public final Spinner spinnerTwo;
    public final ListView listView;

    public FilterPanelBinding(ConstraintLayout rootLayout, Spinner spinnerOne, Spinner spinnerTwo, ListView listView) {
        this.rootLayout = rootLayout;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.listView = listView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FilterPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_rebate_txn, parent, attachToParent));
    }

    public static FilterPanelBinding bind(View view) {
        // The view must cast to ConstraintLayout, or ClassCastException is thrown before any
        // lookup.
        return new FilterPanelBinding((ConstraintLayout) view,
                Views.require(view, R.id.dateSpinner),
                Views.require(view, R.id.typeSpinner),
                Views.require(view, R.id.rebateTxnLV));
    }
}
