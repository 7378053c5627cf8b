/*
 * Collects the add-bank-card form from the fragment and sends it through the API. It sends the
 * selected BankItem id, a second value and the first input's trimmed text prefixed with
 * selectedBankPrefix. The second value is read from secondLabel while that label is visible,
 * otherwise from the trimmed secondInput. AddBankCardCallback receives the reply.
 */
package app.bankcard;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;
import app.util.AppHelper;

public final class SubmitClickListener implements View.OnClickListener {
    public final AddBankCardFragment fragment;

    public SubmitClickListener(AddBankCardFragment p) {
        this.fragment = p;
    }

    @Override
    public final void onClick(View v) {
        AddBankCardFragment p = this.fragment;
        ClickTracker.getInstance().track(v);
        p.showLoading(true);
        // The cast requires the spinner's adapter to hold BankItem objects and an item to be
        // selected.
        Integer id = ((BankItem) p.binding.categorySpinner.getSelectedItem()).id;
        String trimmedText = p.binding.secondLabel.getVisibility() == View.VISIBLE ? p.binding.secondLabel.getText().toString().trim() : AppHelper.getTrimmedText(p.binding.secondInput);
        StringBuilder sb = new StringBuilder();
        sb.append(p.selectedBankPrefix);
        String appendTrimmedText = AppHelper.appendTrimmedText(p.binding.firstInput, sb);
        ApiClient.getInstance().getApi().addBankCard(id, trimmedText, appendTrimmedText).enqueue(new AddBankCardCallback(p));
    }
}
