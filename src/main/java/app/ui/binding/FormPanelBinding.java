/*
 * Holds twelve views of a form panel with a ConstraintLayout root: two EditTexts with labels, a
 * spinner, icons, and title and footer texts. There is no lookup method, so the caller supplies
 * every view.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class FormPanelBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final EditText firstInput;
    public final TextView firstLabel;
    public final EditText secondInput;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final Spinner categorySpinner;
    public final TextView footerText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Of nineteen arguments, twelve are kept. The four LinearLayouts and three Guidelines are
     * dropped but still take positions, so firstLabel is the sixth argument and rightIcon the
     * nineteenth. thirdLabel has no EditText of its own.
     */
    public FormPanelBinding(ConstraintLayout rootLayout, TextView titleText, ImageView iconImage, EditText firstInput, LinearLayout spareLayout, TextView firstLabel, EditText secondInput, LinearLayout spareLayout1, TextView secondLabel, TextView thirdLabel, LinearLayout spareLayout2, Spinner categorySpinner, TextView footerText, ImageView leftIcon, Guideline spareGuide, Guideline spareGuide1, Guideline spareGuide2, LinearLayout spareLayout3, ImageView rightIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.categorySpinner = categorySpinner;
        this.footerText = footerText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
