/*
 * Groups six of the my-rebate form's views into public final fields. The constructor takes
 * nineteen views and drops the other thirteen. Nothing here finds or inflates views, so a caller
 * must look them up and pass them in.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.lg.Customs.CustomEditText;

/**
 * Holds the my-rebate form: total and available rebate, the amount to collect and its button.
 * Only the views the screen uses are kept as fields.
 */
public final class FragmentMyRebateBinding {
    public final LinearLayout formLayout;
    public final EditText nameInput;
    public final TextView titleText;
    public final EditText emailInput;
    public final CustomEditText customInput;
    public final ImageView iconImage;

    /**
     * Arguments are stored as given, without checks. A caller can swap neighbours of the same type
     * without a compile error.
     */
    public FragmentMyRebateBinding(LinearLayout formLayout, EditText availRebateInput, ImageView availRebateIcon, TextView availRebateTitle, ConstraintLayout availRebateTitleLayout, ImageView clearButton, TextView currencyText, EditText totalRebateInput, ImageView totalRebateIcon, TextView totalRebateTitle, ConstraintLayout totalRebateTitleLayout, CustomEditText withdrawAmountInput, LinearLayout withdrawAmountLayout, TextView withdrawAmountTips, TextView withdrawAmountTitle1, TextView withdrawAmountTitle2, ImageView withdrawCollectIcon, TextView withdrawTitle, ConstraintLayout withdrawTitleLayout) {
        this.formLayout = formLayout;
        // Field names differ from argument names: nameInput holds availRebateInput, titleText
        // holds currencyText and emailInput holds totalRebateInput.
        this.nameInput = availRebateInput;
        this.titleText = currencyText;
        this.emailInput = totalRebateInput;
        this.customInput = withdrawAmountInput;
        this.iconImage = withdrawCollectIcon;
    }
}
