/*
 * Holds a single title text under a ConstraintLayout root; both arguments are stored unchanged,
 * with no lookup or null check.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleCardBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public TitleCardBinding(ConstraintLayout rootLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
