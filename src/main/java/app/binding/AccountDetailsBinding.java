package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the account details screen: the transaction list and the duration (time) spinner. The
 * other views are taken in layout order but not stored.
 */
public final class AccountDetailsBinding {
    public final ConstraintLayout rootLayout;
    public final ListView accountDetailsList;
    public final Spinner durationSpinner;

    /**
     * Views must be passed in this exact order, because neighbours of the same type, such as the
     * five texts, cannot be told apart by type.
     */
    public AccountDetailsBinding(ConstraintLayout rootLayout, ListView accountDetailsList, ConstraintLayout contentLayout, ImageView dropdownIcon1, ImageView dropdownIcon2, LinearLayout headerLayout, LinearLayout spinnerLayout1, LinearLayout spinnerLayout2, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, Spinner statusSpinner, TextView statusTitle, Spinner timeSpinner, TextView timeTitle) {
        this.rootLayout = rootLayout;
        this.accountDetailsList = accountDetailsList;
        // The timeSpinner argument is stored as durationSpinner, and statusSpinner is not kept.
        this.durationSpinner = timeSpinner;
    }
}
