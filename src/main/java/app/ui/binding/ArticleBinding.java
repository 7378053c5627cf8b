package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an article layout rooted in a LinearLayout, with images, a list, an action row, four
 * labels, two badges and a footer.
 */
public final class ArticleBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ConstraintLayout panelLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView itemList;
    public final TextView headerText;
    public final ImageView iconImage;
    public final LinearLayout actionRow;
    public final TextView actionText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout contentLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final ImageView badgeOne;
    public final ImageView badgeTwo;
    public final TextView footerText;

    /**
     * The first ImageView, spareImage, is dropped, so imageOne is the second image argument. Spare
     * LinearLayouts and ConstraintLayouts are interleaved and discarded. Most view types repeat
     * here, so only the argument order decides which view each field gets.
     */
    public ArticleBinding(LinearLayout rootLayout, ImageView spareImage, ImageView imageOne, ImageView imageTwo, ConstraintLayout panelLayout, TextView titleText, TextView subtitleText, LinearLayout spareLayout, RecyclerView itemList, LinearLayout spareLayout1, TextView headerText, ConstraintLayout spareLayout2, ImageView iconImage, LinearLayout actionRow, TextView actionText, ImageView leftIcon, ImageView rightIcon, ConstraintLayout contentLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, ConstraintLayout spareLayout3, ImageView badgeOne, ImageView badgeTwo, TextView footerText, ConstraintLayout spareLayout4) {
        // rootLayout is the only LinearLayout kept as the root; the later spare LinearLayouts are
        // not stored.
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.footerText = footerText;
    }
}
