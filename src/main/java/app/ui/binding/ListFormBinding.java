package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a form with a spinner, two icons, one input, five labels and a ListView.
 */
public final class ListFormBinding {
    public final ConstraintLayout rootLayout;
    public final Spinner spinner;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final EditText inputField;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final ListView listView;

    /**
     * Three spare LinearLayouts sit between the kept arguments and are dropped. The five labels
     * are bound in order, so any reordering mislabels them silently.
     */
    public ListFormBinding(ConstraintLayout rootLayout, Spinner spinner, ImageView leftIcon, LinearLayout spareLayout, ImageView rightIcon, EditText inputField, LinearLayout spareLayout1, LinearLayout spareLayout2, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, ListView listView) {
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputField = inputField;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.listView = listView;
    }
}
