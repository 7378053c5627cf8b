/*
 * On tap, plays the given animation on the ReloadFragment's actionRow and, when the spinner's
 * selected PaymentOption has a non-empty code and a details object, shows those details in a
 * PromotionTermsDialog.
 */
package app.deposit.ui;

import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

import org.json.JSONObject;

import app.ui.dialogs.PromotionTermsDialog;
import app.ui.misc.ClickTracker;

public final class ReloadPromoDetailsClickListener implements View.OnClickListener {
    public final ReloadFragment owner;
    
    public final Animation animation;
    
    public ReloadPromoDetailsClickListener(final ReloadFragment owner, final Animation animation) {
        this.owner = owner;
        this.animation = animation;
    }
    
    public final void onClick(final View view) {
        final ReloadFragment owner = this.owner;
        final Animation animation = this.animation;
        Objects.requireNonNull(owner);
        ClickTracker.getInstance().track(view);
        // The animation runs on every tap, even when no dialog follows.
        owner.binding.actionRow.startAnimation(animation);
        final PaymentOption paymentOption = (PaymentOption)owner.binding.typeSpinner.getSelectedItem();
        final String code = paymentOption.code;
        final JSONObject details = paymentOption.details;
        // An option with an empty code, or with no details object, opens nothing.
        if (!code.isEmpty() && details != null) {
            new PromotionTermsDialog(owner.getContext(), details).show();
        }
    }
}
