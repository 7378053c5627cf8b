/*
 * Binds an already inflated betting record view. bind casts the root to ConstraintLayout and
 * fetches six children by id, in the exact order of the constructor's parameters. Callers reach
 * the spinners, record list, top menu and total text through the final fields, and the layout
 * itself through getRoot.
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
 * Holds the betting record screen: the group tabs, the time and platform spinners, the slip list
 * and the valid stake total.
 */
public final class BettingRecordBinding {
    public final ConstraintLayout root;
    public final Spinner betTimeSpinner;
    public final ListView bettingRecordLV;
    /**
     * Only one dropdown icon is bound in this binding, and it is the view with id dropdownIV2.
     */
    public final ImageView dropdownIV2;
    public final Spinner platformSpinner;
    public final RecyclerView topMenuLV;
    public final TextView totalValidStakeAmount;

    public BettingRecordBinding(ConstraintLayout root, Spinner betTimeSpinner, ListView bettingRecordLV, ImageView dropdownIV2, Spinner platformSpinner, RecyclerView topMenuLV, TextView totalValidStakeAmount) {
        this.root = root;
        this.betTimeSpinner = betTimeSpinner;
        this.bettingRecordLV = bettingRecordLV;
        this.dropdownIV2 = dropdownIV2;
        this.platformSpinner = platformSpinner;
        this.topMenuLV = topMenuLV;
        this.totalValidStakeAmount = totalValidStakeAmount;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static BettingRecordBinding bind(View view) {
        // The cast throws ClassCastException unless the view passed is the layout's
        // ConstraintLayout root; because the arguments are positional, reordering the two Spinner
        // lookups would compile and silently swap betTimeSpinner and platformSpinner.
        return new BettingRecordBinding((ConstraintLayout) view,
                Views.require(view, R.id.betTimeSpinner),
                Views.require(view, R.id.bettingRecordLV),
                Views.require(view, R.id.dropdownIV2),
                Views.require(view, R.id.platformSpinner),
                Views.require(view, R.id.topMenuLV),
                Views.require(view, R.id.totalValidStakeAmount));
    }
}
