/*
 * Wraps a list row whose root is a RelativeLayout holding a LinearLayout and four texts. bind
 * casts the given row view and requires each child through Views.require, so a wrong layout fails
 * at bind time rather than on first use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jim.R;

/**
 * Holds a four-column list row rooted in a RelativeLayout.
 */
public final class SummaryCardBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout layout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;

    public SummaryCardBinding(RelativeLayout rootLayout, LinearLayout layout, TextView titleText, TextView subtitleText, TextView detailText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public static SummaryCardBinding bind(View view) {
        // contentText1 to contentText4 are stored, in that order, as titleText, subtitleText,
        // detailText and footerText.
        return new SummaryCardBinding((RelativeLayout) view,
                Views.require(view, R.id.contentLayout),
                Views.require(view, R.id.contentText1),
                Views.require(view, R.id.contentText2),
                Views.require(view, R.id.contentText3),
                Views.require(view, R.id.contentText4));
    }
}
