/*
 * Binds an existing list screen with a date spinner, a search field and a header of five texts
 * above a ListView. bind looks up thirteen views by id, and the constructor keeps ten of them plus
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.jim.R;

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
     * The three LinearLayouts, which bind fills with dateLayout, searchLayout and headerLayout,
     * are accepted but not stored.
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

    /**
     * The root cast requires a ConstraintLayout. By position, dateSpinner fills spinner,
     * dropdownIV fills leftIcon and the ImageView searchBtn fills rightIcon. searchET fills
     * inputField, text1 to text5 fill labelOne to labelFive, and turnoverLV fills listView.
     */
    public static ListFormBinding bind(View view) {
        return new ListFormBinding((ConstraintLayout) view,
                Views.require(view, R.id.dateSpinner),
                Views.require(view, R.id.dropdownIV),
                Views.require(view, R.id.dateLayout),
                Views.require(view, R.id.searchBtn),
                Views.require(view, R.id.searchET),
                Views.require(view, R.id.searchLayout),
                Views.require(view, R.id.headerLayout),
                Views.require(view, R.id.text1),
                Views.require(view, R.id.text2),
                Views.require(view, R.id.text3),
                Views.require(view, R.id.text4),
                Views.require(view, R.id.text5),
                Views.require(view, R.id.turnoverLV));
    }
}
