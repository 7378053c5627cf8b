/*
 * Stores eight views as public final fields, taken from the twenty the constructor receives. There
 * is no inflate or bind, so a caller finds every view itself and passes them in; the fields are
 * only as valid as what it passed.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the report screen: the tab row, the time spinner with its dropdown icon and the four total
 * values. Layouts and titles are taken in layout order but not stored.
 */
public final class FragmentReportBinding {
    public final ConstraintLayout root;
    public final ImageView dropdownIV1;
    public final Spinner timeSettingSpinner;
    public final RecyclerView topMenuLV;
    public final TextView totalAmountTV;
    public final TextView totalRebateTV;
    public final TextView totalValidBettingTV;
    public final TextView totalWinTV;

    /**
     * After root, the arguments follow the alphabetical order of their names (contentLVLayout,
     * dropdownIV1, spinnerLayout and so on), so a new view's slot can be found from its name.
     */
    public FragmentReportBinding(ConstraintLayout root, ConstraintLayout contentLVLayout, ImageView dropdownIV1, LinearLayout spinnerLayout, Spinner timeSettingSpinner, TextView timeSettingTitle, RecyclerView topMenuLV, ConstraintLayout totalAmountLayout, TextView totalAmountTV, TextView totalAmountTitle, ConstraintLayout totalDetailsLayout, ConstraintLayout totalRebateLayout, TextView totalRebateTV, TextView totalRebateTitle, ConstraintLayout totalValidBettingLayout, TextView totalValidBettingTV, TextView totalValidBettingTitle, ConstraintLayout totalWinLayout, TextView totalWinTV, TextView totalWinTitle) {
        this.root = root;
        this.dropdownIV1 = dropdownIV1;
        this.timeSettingSpinner = timeSettingSpinner;
        this.topMenuLV = topMenuLV;
        this.totalAmountTV = totalAmountTV;
        this.totalRebateTV = totalRebateTV;
        this.totalValidBettingTV = totalValidBettingTV;
        this.totalWinTV = totalWinTV;
    }
}
