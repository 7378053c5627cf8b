/*
 * Inflates or binds the rebate payout screen and keeps its root with six child views. inflate
 * passes the inflated view straight to bind, which casts it to ConstraintLayout and looks up each
 * child by id through Views.require, in constructor order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the rebate payout screen: group menu, period dropdown, total rebate and payout rows.
 */
public final class RebatePayoutBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView topMenuLV;
    public final Spinner dateSpinner;
    public final ImageView dropdownIV1;
    public final TextView totalRebateValue;
    public final TextView totalRebateCurrency;
    public final ListView rebatePayoutLV;

    public RebatePayoutBinding(ConstraintLayout rootLayout, RecyclerView topMenuLV, Spinner dateSpinner, ImageView dropdownIV1, TextView totalRebateValue, TextView totalRebateCurrency, ListView rebatePayoutLV) {
        this.rootLayout = rootLayout;
        this.topMenuLV = topMenuLV;
        this.dateSpinner = dateSpinner;
        this.dropdownIV1 = dropdownIV1;
        this.totalRebateValue = totalRebateValue;
        this.totalRebateCurrency = totalRebateCurrency;
        this.rebatePayoutLV = rebatePayoutLV;
    }

    /**
     * Returns the view passed as rootLayout, which is the view bind was given.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With attachToParent true and a non-null parent, LayoutInflater returns parent instead of the
     * layout's root, so bind casts and searches parent.
     */
    public static RebatePayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_rebate_payout, parent, attachToParent));
    }

    /**
     * Two ids differ from their field names: totalRebateTV becomes totalRebateValue and currencyTV
     * becomes totalRebateCurrency. A view that is not a ConstraintLayout makes the cast throw
     * ClassCastException.
     */
    public static RebatePayoutBinding bind(View view) {
        return new RebatePayoutBinding((ConstraintLayout) view,
                Views.require(view, R.id.topMenuLV),
                Views.require(view, R.id.dateSpinner),
                Views.require(view, R.id.dropdownIV1),
                Views.require(view, R.id.totalRebateTV),
                Views.require(view, R.id.currencyTV),
                Views.require(view, R.id.rebatePayoutLV));
    }
}
