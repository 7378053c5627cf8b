/*
 * Binds the affiliate payout screen's root and six child views from a view that is already
 * inflated. bind looks up each id through Views.require and stores what it finds. There is no
 * inflate here, so a caller inflates the layout and passes its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the affiliate payout screen: group menu, period dropdown, total commission and payout rows.
 */
public final class PayoutFragmentBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView topMenuList;
    public final Spinner dateSpinner;
    public final ImageView dropdownIcon;
    public final TextView totalCommValue;
    public final TextView totalCommCurrency;
    public final ListView payoutList;

    public PayoutFragmentBinding(ConstraintLayout rootLayout, RecyclerView topMenuList, Spinner dateSpinner, ImageView dropdownIcon, TextView totalCommValue, TextView totalCommCurrency, ListView payoutList) {
        this.rootLayout = rootLayout;
        this.topMenuList = topMenuList;
        this.dateSpinner = dateSpinner;
        this.dropdownIcon = dropdownIcon;
        this.totalCommValue = totalCommValue;
        this.totalCommCurrency = totalCommCurrency;
        this.payoutList = payoutList;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws. Four ids differ from their field
     * names: dropdownIV goes to dropdownIcon, totalCommTV to totalCommValue, currencyTV to
     * totalCommCurrency and payoutLV to payoutList.
     */
    public static PayoutFragmentBinding bind(View view) {
        return new PayoutFragmentBinding((ConstraintLayout) view,
                Views.require(view, R.id.topMenuLV),
                Views.require(view, R.id.dateSpinner),
                Views.require(view, R.id.dropdownIV),
                Views.require(view, R.id.totalCommTV),
                Views.require(view, R.id.currencyTV),
                Views.require(view, R.id.payoutLV));
    }
}
