/*
 * Click listener that records the tap and opens a RewardInfoDialog with the title fixed at
 * construction.
 */
package app.reward;

import android.view.View;

import app.ui.dialogs.RewardInfoDialog;

import com.ixvevel.lg.Mission.RewardBoxActivity;

import java.util.Objects;

public final class RewardBoxInfoListener implements View.OnClickListener {
    public final RewardBoxActivity activity;
    /**
     * Captured when the listener is made; later changes on the activity do not reach the dialog.
     */
    public final String title;

    public RewardBoxInfoListener(RewardBoxActivity rewardBoxActivity, String title) {
        this.activity = rewardBoxActivity;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        RewardBoxActivity rewardBoxActivity = this.activity;
        String title = this.title;
        Objects.requireNonNull(rewardBoxActivity);
        // The tap is recorded before the dialog is built.
        app.ui.misc.ClickTracker.getInstance().track(view);
        new RewardInfoDialog(rewardBoxActivity, title).show();
    }
}
