package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

/**
 * Clicking the proxy view records the click and then opens the gender spinner as if it had been
 * tapped directly.
 */
public final class ProxyClickListener implements View.OnClickListener {
    public final PersonalInfoFragment fragment;

    public @Override
    final void onClick(View view) {
        PersonalInfoFragment fragment = this.fragment;
        ClickTracker.getInstance().track(view);
        fragment.trackView(view, "click");
        fragment.binding.genderSpinner.performClick();
    }

    public ProxyClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
