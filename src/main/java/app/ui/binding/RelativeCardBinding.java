/*
 * Binds an existing card whose root is a RelativeLayout, exposing a content row and two text
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jim.R;

public final class RelativeCardBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public RelativeCardBinding(RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up contentLayout, contentText1 and contentText2, the same ids and casts
     * SimpleCardBinding and SubtitleCardBinding use, so a layout that satisfies one of the three
     * satisfies all of them.
     */
    public static RelativeCardBinding bind(View view) {
        return new RelativeCardBinding((RelativeLayout) view,
                Views.require(view, R.id.contentLayout),
                Views.require(view, R.id.contentText1),
                Views.require(view, R.id.contentText2));
    }
}
