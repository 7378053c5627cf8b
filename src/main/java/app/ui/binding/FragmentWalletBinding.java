/*
 * Binds an existing wallet screen whose root is a LinearLayout. bind looks up twenty-six child
 * views by id, and the constructor keeps twenty of them plus the root. In places, field names
 * differ from both the parameter names and the layout ids, so the bind argument order is the
 * record of which view each field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the wallet screen, rooted in a LinearLayout, with images, a list, an action row, four
 * labels, two badges and a footer.
 */
public final class FragmentWalletBinding {
    public final LinearLayout rootLayout;
    /**
     * Holds fromClearIV; leftIcon holds toClearIV.
     */
    public final ImageView imageOne;
    public final ImageView fromLogo;
    public final ConstraintLayout fromBackground;
    /**
     * Holds fromWalletTV; the view with id fromTitle goes into subtitleText.
     */
    public final TextView fromTitle;
    public final TextView subtitleText;
    public final RecyclerView itemList;
    /**
     * Holds walletTitle.
     */
    public final TextView headerText;
    public final ImageView swapIcon;
    /**
     * Holds swapLayout, with swapTV in actionText and swapIV in swapIcon.
     */
    public final LinearLayout actionRow;
    public final TextView actionText;
    public final ImageView leftIcon;
    public final ImageView toLogo;
    public final ConstraintLayout toBackground;
    /**
     * Holds toWalletTV; the view with id toTitle goes into labelTwo.
     */
    public final TextView toTitle;
    public final TextView labelTwo;
    public final TextView labelThree;
    /**
     * labelThree holds totalBalTV and labelFour holds totalBalTitle.
     */
    public final TextView labelFour;
    /**
     * Holds refreshIV; badgeTwo and footerText hold transferIV and transferTV.
     */
    public final ImageView badgeOne;
    public final ImageView badgeTwo;
    public final TextView footerText;

    /**
     * Six arguments are dropped: spareImage, which bind fills with walletIV, and spareLayout to
     * spareLayout4, filled with platformLayout, swapRowLayout, selectLayout, totalLayout and
     * transferLayout. Several parameters are renamed on storage; for example, imageTwo becomes
     * fromLogo and labelOne becomes toTitle.
     */
    public FragmentWalletBinding(LinearLayout rootLayout, ImageView spareImage, ImageView imageOne, ImageView imageTwo, ConstraintLayout panelLayout, TextView titleText, TextView subtitleText, LinearLayout spareLayout, RecyclerView itemList, LinearLayout spareLayout1, TextView headerText, ConstraintLayout spareLayout2, ImageView iconImage, LinearLayout actionRow, TextView actionText, ImageView leftIcon, ImageView rightIcon, ConstraintLayout contentLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, ConstraintLayout spareLayout3, ImageView badgeOne, ImageView badgeTwo, TextView footerText, ConstraintLayout spareLayout4) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.fromLogo = imageTwo;
        this.fromBackground = panelLayout;
        this.fromTitle = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.headerText = headerText;
        this.swapIcon = iconImage;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.leftIcon = leftIcon;
        this.toLogo = rightIcon;
        this.toBackground = contentLayout;
        this.toTitle = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.footerText = footerText;
    }

    /**
     * The root cast needs a LinearLayout. The view is only searched here, not inflated.
     */
    public static FragmentWalletBinding bind(View view) {
        return new FragmentWalletBinding((LinearLayout) view,
                Views.require(view, R.id.walletIV),
                Views.require(view, R.id.fromClearIV),
                Views.require(view, R.id.fromWalletIV),
                Views.require(view, R.id.fromWalletLayout),
                Views.require(view, R.id.fromWalletTV),
                Views.require(view, R.id.fromTitle),
                Views.require(view, R.id.platformLayout),
                Views.require(view, R.id.platformRV),
                Views.require(view, R.id.swapRowLayout),
                Views.require(view, R.id.walletTitle),
                Views.require(view, R.id.selectLayout),
                Views.require(view, R.id.swapIV),
                Views.require(view, R.id.swapLayout),
                Views.require(view, R.id.swapTV),
                Views.require(view, R.id.toClearIV),
                Views.require(view, R.id.toWalletIV),
                Views.require(view, R.id.toWalletLayout),
                Views.require(view, R.id.toWalletTV),
                Views.require(view, R.id.toTitle),
                Views.require(view, R.id.totalBalTV),
                Views.require(view, R.id.totalBalTitle),
                Views.require(view, R.id.totalLayout),
                Views.require(view, R.id.refreshIV),
                Views.require(view, R.id.transferIV),
                Views.require(view, R.id.transferTV),
                Views.require(view, R.id.transferLayout));
    }
}
