/*
 * Binds an existing RelativeLayout card with a content row and three text views, and offers
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jim.R;

public final class TextCardBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;

    public TextCardBinding(RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView firstText, TextView secondText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Uses the same ids as SimpleCardBinding plus contentText3, which fills secondText.
     * contentText1 becomes titleText and contentText2 becomes firstText. The root must be a
     * RelativeLayout for the cast to succeed.
     */
    public static TextCardBinding bind(View view) {
        return new TextCardBinding((RelativeLayout) view,
                Views.require(view, R.id.contentLayout),
                Views.require(view, R.id.contentText1),
                Views.require(view, R.id.contentText2),
                Views.require(view, R.id.contentText3));
    }
}
