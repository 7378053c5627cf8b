/*
 * Binds an inbox row's ten views from an inflated row layout. bind looks up each child by id
 * through Views.require and passes the results to the constructor, which stores every one. Nothing
 * here inflates the row, so a caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jim.R;

/**
 * Holds one inbox row: the check box (header), the title row that expands (body), the card that
 * takes the long press (footer) and the hidden content.
 */
public final class ListItemInboxBinding {
    public final LinearLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final ImageView iconImage;
    public final LinearLayout footerLayout;
    public final LinearLayout bodyLayout;
    public final ImageView statusImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView arrowImage;
    public final TextView contentText;

    /**
     * Stores every argument unchanged; the argument order must follow the id order in bind.
     */
    public ListItemInboxBinding(LinearLayout rootLayout, RelativeLayout headerLayout, ImageView iconImage, LinearLayout footerLayout,
                                LinearLayout bodyLayout, ImageView statusImage, TextView titleText, TextView subtitleText,
                                ImageView arrowImage, TextView contentText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
        this.contentText = contentText;
    }

    /**
     * view must be the row root and a LinearLayout, or the cast throws ClassCastException. Ids map
     * to fields in order: checkLayout, checkIV, cardLayout, titleLayout, statusIV, titleTV, then
     * dateTV into subtitleText, arrowIV and contentTV.
     */
    public static ListItemInboxBinding bind(View view) {
        return new ListItemInboxBinding((LinearLayout) view, Views.require(view, R.id.checkLayout), Views.require(view, R.id.checkIV),
                Views.require(view, R.id.cardLayout), Views.require(view, R.id.titleLayout), Views.require(view, R.id.statusIV),
                Views.require(view, R.id.titleTV), Views.require(view, R.id.dateTV), Views.require(view, R.id.arrowIV),
                Views.require(view, R.id.contentTV));
    }
}
