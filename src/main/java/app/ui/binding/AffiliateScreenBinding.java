/*
 * Inflates the affiliate layout and keeps direct references to its header views, section menu list
 * and fragment container, so callers don't repeat id lookups. inflate builds the view tree, passes
 * each required id to Views.require in the constructor's parameter order and hands the results to
 * the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the affiliate screen: the header (back, wallet, balance and its refresh icon), the section
 * menu and the container of the section shown.
 */
public final class AffiliateScreenBinding {
    public final LinearLayout rootLayout;
    public final ImageView backImage;
    public final ImageView walletImage;
    public final TextView labelText;
    /**
     * closeImage receives the view with id refreshIV, and labelText above it receives the one with
     * id balanceTV.
     */
    public final ImageView closeImage;
    public final RecyclerView menuList;
    public final FrameLayout fragmentContainer;

    public AffiliateScreenBinding(LinearLayout rootLayout, ImageView backImage, ImageView walletImage, TextView labelText, ImageView closeImage, RecyclerView menuList, FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.walletImage = walletImage;
        this.labelText = labelText;
        this.closeImage = closeImage;
        this.menuList = menuList;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static AffiliateScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the layout is inflated detached, so the caller must
        // place getRoot() into a window or parent itself.
        View view = inflater.inflate(R.layout.activity_affiliate, null, false);
        // The cast throws ClassCastException unless the layout's root is a LinearLayout; the
        // arguments are positional, so swapping two lookups of the same widget type would compile
        // and bind the wrong fields.
        return new AffiliateScreenBinding((LinearLayout) view,
                Views.require(view, R.id.backIV),
                Views.require(view, R.id.walletIV),
                Views.require(view, R.id.balanceTV),
                Views.require(view, R.id.refreshIV),
                Views.require(view, R.id.sectionMenuRV),
                Views.require(view, R.id.fragmentContainer));
    }
}
