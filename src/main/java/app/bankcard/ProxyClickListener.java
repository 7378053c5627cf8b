/*
 * Forwards a click on its view to the gender spinner through performClick, after recording the tap
 * and playing the "click" sound, so another view can open the spinner.
 */
package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class ProxyClickListener implements View.OnClickListener {
    public final VipFragment fragment;

    public @Override
    final void onClick(View view) {
        VipFragment fragment = this.fragment;
        ClickTracker.getInstance().track(view);
        fragment.playSound(view, "click");
        fragment.binding.genderSpinner.performClick();
    }

    public ProxyClickListener(VipFragment fragment) {
        this.fragment = fragment;
    }
}
