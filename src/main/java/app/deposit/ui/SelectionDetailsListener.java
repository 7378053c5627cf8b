/*
 * On a tap it animates the Dpay footer and, when the promotion chosen in the fragment's spinner
 * has terms, opens them in a PromotionTermsDialog.
 */
package app.deposit.ui;

import android.view.View;
import android.view.animation.Animation;

import app.ui.dialogs.PromotionTermsDialog;
import app.ui.misc.ClickTracker;

import org.json.JSONObject;

public final class SelectionDetailsListener implements View.OnClickListener {
    public final DpayFragment fragment;
    public final Animation animation;

    public SelectionDetailsListener(DpayFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);

        // The tapped row animates on every tap, even when no dialog follows.
        fragment.binding.footerLayout.startAnimation(animation);
        // The spinner's selected item must be a PaymentOption, or this cast throws.
        PaymentOption option = ((PaymentOption)fragment.binding.sortSpinner.getSelectedItem());
        String code = option.code;
        JSONObject details = option.details;
        // Both checks must pass; an option with an empty code or null details only plays the
        // animation.
        if (!code.isEmpty() && details != null) {
            PromotionTermsDialog dialog = new PromotionTermsDialog(fragment.getContext(), details);
            dialog.show();
        }
    }
}
