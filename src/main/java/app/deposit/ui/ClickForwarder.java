/*
 * Lets a tapped view trigger the fragment's actionButton: after ClickTracker records the tap,
 * performClick runs whatever click listener the button itself has.
 */
package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.ui.misc.ClickTracker;

public final class ClickForwarder implements View.OnClickListener {
    public final BankDepositFragment host;

    public ClickForwarder(final BankDepositFragment host) {
        this.host = host;
    }

    public final void onClick(final View view) {
        final BankDepositFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        host.binding.actionButton.performClick();
    }
}
