/*
 * Wraps a row that holds two alternative blocks, current and default. Each block has its own
 * layout, image, ListView of details and info image, and the row also has a main layout and a
 * footer layout. bind casts the row to LinearLayout and requires ten children through
 * Views.require in the constructor's parameter order, so any missing id throws with its name at
 * bind time. The binding only holds the references; which block is shown is decided by the code
 * that uses it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.live.jim.R;

/**
 * Holds one VIP level row with its two variants: the current-level layout and the default layout,
 * each with an image, a detail list and an info icon.
 */
public final class TwoListBinding {
    public final LinearLayout root;
    public final LinearLayout mainLayout;
    public final LinearLayout currentLayout;
    public final ImageView currentIV;
    public final ListView currentContentLV;
    public final ImageView currentInfoIV;
    public final LinearLayout defaultLayout;
    public final ImageView defaultIV;
    public final ListView defaultContentLV;
    public final ImageView defaultInfoIV;
    public final LinearLayout footerLayout;

    public TwoListBinding(LinearLayout root, LinearLayout mainLayout, LinearLayout currentLayout, ImageView currentIV, ListView currentContentLV, ImageView currentInfoIV, LinearLayout defaultLayout, ImageView defaultIV, ListView defaultContentLV, ImageView defaultInfoIV, LinearLayout footerLayout) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.currentLayout = currentLayout;
        this.currentIV = currentIV;
        this.currentContentLV = currentContentLV;
        this.currentInfoIV = currentInfoIV;
        this.defaultLayout = defaultLayout;
        this.defaultIV = defaultIV;
        this.defaultContentLV = defaultContentLV;
        this.defaultInfoIV = defaultInfoIV;
        this.footerLayout = footerLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The argument order is the contract: the current views come before the default views, and
     * swapping two views of the same type would still compile but wire the wrong view.
     */
    public static TwoListBinding bind(View view) {
        return new TwoListBinding((LinearLayout) view,
                Views.require(view, R.id.mainLayout),
                Views.require(view, R.id.currentLayout),
                Views.require(view, R.id.currentIV),
                Views.require(view, R.id.currentContentLV),
                Views.require(view, R.id.currentInfoIV),
                Views.require(view, R.id.defaultLayout),
                Views.require(view, R.id.defaultIV),
                Views.require(view, R.id.defaultContentLV),
                Views.require(view, R.id.defaultInfoIV),
                Views.require(view, R.id.footerLayout));
    }
}
