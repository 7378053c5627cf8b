/*
 * Click handler: it records the tap, turns on the reward box loading state, and requests the
 * history for the activity's campaign, with RewardBoxHistoryCallback handling the reply.
 */
package app.reward;

import android.view.View;

import app.ui.misc.ClickTracker;
import app.net.ApiClient;

import com.ixvevel.lg.Mission.RewardBoxActivity;

import java.util.Objects;

/**
 * Fetches the reward history of the campaign shown.
 */
public final class RewardBoxClaimListener implements View.OnClickListener {
    public final RewardBoxActivity activity;

    public RewardBoxClaimListener(RewardBoxActivity rewardBoxActivity) {
        this.activity = rewardBoxActivity;
    }

    @Override
    public final void onClick(View view) {
        RewardBoxActivity rewardBoxActivity = this.activity;
        Objects.requireNonNull(rewardBoxActivity);
        ClickTracker.getInstance().track(view);
        // Loading is turned on before the enqueue; RewardBoxHistoryCallback turns it off on both
        // success and failure.
        rewardBoxActivity.setLoading(true);
        // campaignCode and campaignType are read at click time, so the values the activity holds
        // when the tap happens are used.
        ApiClient.getInstance().getApi().getRewardHistory(rewardBoxActivity.campaignCode, rewardBoxActivity.campaignType).enqueue(new RewardBoxHistoryCallback(rewardBoxActivity));
    }
}
