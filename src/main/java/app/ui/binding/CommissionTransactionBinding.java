/*
 * Binds an inflated commission transaction view. bind casts the root to ConstraintLayout, looks up
 * the two spinners, their two icons and the list, and passes them positionally to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.jim.R;

/**
 * Holds the commission transaction screen: duration and type dropdowns with their icons, and the
 * transaction rows.
 */
public final class CommissionTransactionBinding {
    public final ConstraintLayout rootLayout;
    public final Spinner dateSpinner;
    public final Spinner typeSpinner;
    public final ImageView dropdownIV1;
    public final ImageView dropdownIV2;
    /**
     * listView holds the view with id commTxnLV.
     */
    public final ListView listView;

    public CommissionTransactionBinding(ConstraintLayout rootLayout, Spinner dateSpinner, Spinner typeSpinner, ImageView dropdownIV1, ImageView dropdownIV2, ListView listView) {
        this.rootLayout = rootLayout;
        this.dateSpinner = dateSpinner;
        this.typeSpinner = typeSpinner;
        this.dropdownIV1 = dropdownIV1;
        this.dropdownIV2 = dropdownIV2;
        this.listView = listView;
    }

    /**
     * There is no getRoot here, so callers that need the root read rootLayout; dateSpinner and
     * typeSpinner share the Spinner type, so swapping their two lookups would compile and bind
     * them the wrong way round.
     */
    public static CommissionTransactionBinding bind(View view) {
        return new CommissionTransactionBinding((ConstraintLayout) view,
                Views.require(view, R.id.dateSpinner),
                Views.require(view, R.id.typeSpinner),
                Views.require(view, R.id.dropdownIV1),
                Views.require(view, R.id.dropdownIV2),
                Views.require(view, R.id.commTxnLV));
    }
}
