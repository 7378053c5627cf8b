/*
 * Binds an existing RelativeLayout card, exposing its content row and two text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jim.R;

public final class SubtitleCardBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public SubtitleCardBinding(RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses the same lookups and casts as RelativeCardBinding.bind and SimpleCardBinding.bind:
     * contentLayout, then contentText1 as titleText and contentText2 as subtitleText.
     */
    public static SubtitleCardBinding bind(View view) {
        return new SubtitleCardBinding((RelativeLayout) view,
                Views.require(view, R.id.contentLayout),
                Views.require(view, R.id.contentText1),
                Views.require(view, R.id.contentText2));
    }
}
