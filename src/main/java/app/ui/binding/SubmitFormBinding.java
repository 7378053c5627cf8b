/*
 * Holds a three-field form under a RelativeLayout root: three EditTexts, two labels, a submit
 * button, three icons, and title and footer texts. There is no lookup method; the caller passes
 * sixteen views, and twelve are kept.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SubmitFormBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final EditText confirmPasswordEditText;
    public final TextView firstLabel;
    public final EditText newPasswordEditText;
    public final TextView secondLabel;
    public final EditText oldPasswordEditText;
    public final Button submitButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final TextView footerText;

    /**
     * Four spare LinearLayouts sit between the button and icons and are not kept. oldPasswordEditText has
     * no label field of its own.
     */
    public SubmitFormBinding(RelativeLayout rootLayout, TextView titleText, EditText firstInput, TextView firstLabel, EditText secondInput, TextView secondLabel, EditText thirdInput, LinearLayout spareLayout, Button submitButton, ImageView iconOne, LinearLayout spareLayout1, ImageView iconTwo, LinearLayout spareLayout2, ImageView iconThree, LinearLayout spareLayout3, TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        // Storage is by position: the first EditText argument becomes confirmPasswordEditText, the
        // second newPasswordEditText and the third oldPasswordEditText. Each field therefore holds
        // whatever view occupies its slot, and all three share a type, so a reordered call still
        // compiles.
        this.confirmPasswordEditText = firstInput;
        this.firstLabel = firstLabel;
        this.newPasswordEditText = secondInput;
        this.secondLabel = secondLabel;
        this.oldPasswordEditText = thirdInput;
        this.submitButton = submitButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.footerText = footerText;
    }
}
