/*
 * Click listener for the reward box screen's back control: it records the tap with ClickTracker,
 * then calls onBackPressed.
 */
package app.reward;

import android.view.View;

import app.games.BaseActivity;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Mission.RewardBoxActivity;

import java.util.Objects;

public final class RewardBoxBackListener implements View.OnClickListener {
    public final RewardBoxActivity activity;

    public RewardBoxBackListener(RewardBoxActivity rewardBoxActivity) {
        this.activity = rewardBoxActivity;
    }

    @Override
    public final void onClick(View view) {
        // Held as BaseActivity, because only onBackPressed is needed.
        BaseActivity rewardBoxActivity = this.activity;
        Objects.requireNonNull(rewardBoxActivity);
        ClickTracker.getInstance().track(view);
        rewardBoxActivity.onBackPressed();
    }
}
