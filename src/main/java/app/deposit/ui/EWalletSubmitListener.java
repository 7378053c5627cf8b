/*
 * Submits an e-wallet deposit from a ReloadFragment: it shows loading, then sends the trimmed
 * nameInput text as the amount, the selected PaymentOption's code, the fragment's selectedBankCode
 * and the type "ewallet", with SubmitCallback receiving the response.
 */
package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;
import app.util.AppHelper;

public final class EWalletSubmitListener implements View.OnClickListener {
    public final ReloadFragment host;

    public EWalletSubmitListener(final ReloadFragment host) {
        this.host = host;
    }
    
    public final void onClick(final View view) {
        final ReloadFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        host.showLoading(true);
        final String amount = AppHelper.getTrimmedText(host.binding.nameInput);
        // The spinner's selected item must be a non-null PaymentOption for its code to be read.
        final String code = ((PaymentOption)host.binding.typeSpinner.getSelectedItem()).code;
        ApiClient.getInstance().getApi().submitDeposit(code, amount, host.selectedBankCode, "ewallet").enqueue(new SubmitCallback(host, host.requireContext()));
    }
}
