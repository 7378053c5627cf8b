/*
 * Binds an existing RelativeLayout card holding a content row with title and subtitle texts, and
 * offers getRoot for callers that need the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jim.R;

public final class SimpleCardBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public SimpleCardBinding(RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * contentText1 fills titleText and contentText2 fills subtitleText. A root that is not a
     * RelativeLayout fails the cast with a ClassCastException.
     */
    public static SimpleCardBinding bind(View view) {
        return new SimpleCardBinding((RelativeLayout) view,
                Views.require(view, R.id.contentLayout),
                Views.require(view, R.id.contentText1),
                Views.require(view, R.id.contentText2));
    }
}
