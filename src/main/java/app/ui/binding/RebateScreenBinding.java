/*
 * Inflates the rebate screen layout detached from any parent and keeps its root with five
 * children, each looked up by id through Views.require. The constructor can also take views found
 * elsewhere and stores them as passed.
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
 * Holds the rebate screen: the header (back, balance and its refresh icon), the section menu and
 * the container of the section shown.
 */
public final class RebateScreenBinding {
    public final LinearLayout rootLayout;
    public final ImageView backImage;
    public final TextView subtitleText;
    public final ImageView actionImage;
    public final RecyclerView menuList;
    public final FrameLayout fragmentContainer;

    public RebateScreenBinding(LinearLayout rootLayout, ImageView backImage, TextView subtitleText, ImageView actionImage, RecyclerView menuList, FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
        this.menuList = menuList;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * A null parent leaves the view unattached, so the caller must set getRoot() as content or add
     * it somewhere. The root must be a LinearLayout or the cast throws ClassCastException.
     */
    public static RebateScreenBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_rebate, null, false);
        // balanceTV becomes subtitleText, refreshIV becomes actionImage and sectionMenuRV becomes
        // menuList.
        return new RebateScreenBinding((LinearLayout) view,
                Views.require(view, R.id.backIV),
                Views.require(view, R.id.balanceTV),
                Views.require(view, R.id.refreshIV),
                Views.require(view, R.id.sectionMenuRV),
                Views.require(view, R.id.fragmentContainer));
    }
}
