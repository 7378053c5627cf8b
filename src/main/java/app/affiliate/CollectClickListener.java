/*
 * Starts a commission collect request when the collect button is tapped, showing the loading
 * indicator until CollectAffiliateCallback hides it and reports the result.
 */
package app.affiliate;

import android.view.View;

import app.net.ApiClient;
import app.ui.misc.ClickTracker;

public final class CollectClickListener implements View.OnClickListener {
    public final MyAffiliateFragment fragment;

    public CollectClickListener(MyAffiliateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        fragment.showLoading(true);
        // Surrounding spaces are trimmed, but an empty field is still sent as an empty string.
        String amount = fragment.binding.collectAmountInput.getText().toString().trim();
        ApiClient.getInstance().getApi().collectAffiliate(amount).enqueue(new CollectAffiliateCallback(fragment));
    }
}
