/*
 * Opens the personal-info screen from DepositFragment with "from_activity" = "deposit" after
 * setting the fragment's awaitingResult flag; the intent is built from the fragment's context.
 */
package app.deposit.ui;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

public final class TpayPersonalInfoListener implements View.OnClickListener {
    public final DepositFragment host;

    public TpayPersonalInfoListener(DepositFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);

        // The flag is set before startActivity, so it is already true while the other screen is in
        // front.
        host.awaitingResult = true;
        Intent intent = new Intent(host.getContext(), PersonalInfoActivity.class);
        intent.putExtra("from_activity", "deposit");
        host.startActivity(intent);
    }
}
