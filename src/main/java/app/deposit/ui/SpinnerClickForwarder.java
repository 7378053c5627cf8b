/*
 * Opens the ReloadFragment's typeSpinner when the attached view is tapped, by recording the tap
 * with ClickTracker and calling the spinner's performClick.
 */
package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.ui.misc.ClickTracker;

public final class SpinnerClickForwarder implements View.OnClickListener {
    public final ReloadFragment host;

    public SpinnerClickForwarder(final ReloadFragment host) {
        this.host = host;
    }
    
    public final void onClick(final View view) {
        final ReloadFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        host.binding.typeSpinner.performClick();
    }
}
