/*
 * Copies the text currently shown in addressLabel to the system clipboard as plain text, then
 * shows the copy_successful toast.
 */
package app.deposit.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.live.jim.R;

import java.util.Objects;

import app.games.AppUtils;
import app.ui.misc.ClickTracker;

public final class CopyAccountListener implements View.OnClickListener {
    public final BankDepositFragment host;

    public CopyAccountListener(final BankDepositFragment host) {
        this.host = host;
    }

    public final void onClick(final View view) {
        final BankDepositFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        ((ClipboardManager)host.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("acc_no", host.binding.addressLabel.getText().toString()));
        AppUtils.getInstance().showToast(host.getContext(), true, host.requireContext().getResources().getString(R.string.copy_successful));
    }
}
