/*
 * Closes the promotions dialog when its close button is tapped, after recording the click and
 * playing the click sound.
 */
package app.bonus.ui;

import android.view.View;

import com.ixvevel.lg.AppDelegate;

import app.ui.misc.ClickTracker;

public final class CloseClickListener implements View.OnClickListener {
    public final BonusDialogFragment dialog;

    public CloseClickListener(BonusDialogFragment bonusDialogFragment) {
        this.dialog = bonusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialogFragment = this.dialog;
        ClickTracker.getInstance().track(view);
        AppDelegate.playSound("click");
        dialogFragment.dismiss();
    }
}
