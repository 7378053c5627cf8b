/*
 * Serves as the click listener for any view meant to open the host BankDepositFragment's
 * typeSpinner, recording the tap with ClickTracker first; performClick makes the spinner behave as
 * if it had been tapped itself.
 */
package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.ui.misc.ClickTracker;

/**
 * Passes the click on to the promotion spinner.
 */
public final class DropdownClickForwarder implements View.OnClickListener {
    public final BankDepositFragment host;

    public DropdownClickForwarder(final BankDepositFragment host) {
        this.host = host;
    }

    public final void onClick(final View view) {
        final BankDepositFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        host.binding.typeSpinner.performClick();
    }
}
