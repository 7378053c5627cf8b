/*
 * Click handler kept by a registration dialog. It records the click directly in ClickTracker and
 * again through the dialog's trackClick, which also plays the click sound. It then starts the
 * customer service activity from the dialog's context.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.CustomerService.CustomerServiceActivity;

/**
 * Opens customer service and passes along the country code chosen in the registration dialog.
 */
public final class SupportClickListener implements android.view.View.OnClickListener {
    public final RegisterDialog dialog;

    public SupportClickListener(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.getInstance().track(v);
        dialog.trackClick(v);
        Intent intent = new Intent(dialog.getContext(), CustomerServiceActivity.class);
        // selectedCountry is read at click time and must be set by then.
        intent.putExtra("selectedCountryCode", dialog.selectedCountry.code);
        dialog.getContext().startActivity(intent);
    }
}
