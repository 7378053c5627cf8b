/*
 * Click handler: it records the tap, then sends claimReward with the activity's campaign code and
 * type and the row's claimed_reward_id, with RewardBoxCollectCallback handling the reply.
 */
package app.reward;

import android.view.View;

import app.ui.misc.ClickTracker;
import app.net.ApiClient;

import com.ixvevel.lg.Mission.RewardBoxActivity;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Claims a single reward row of the campaign shown.
 */
public final class RewardClaimClickListener implements View.OnClickListener {
    public final RewardBoxAdapter adapter;
    public final JSONObject item;
    public final int position;

    public RewardClaimClickListener(RewardBoxAdapter rewardBoxAdapter, JSONObject item, int position) {
        this.adapter = rewardBoxAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RewardBoxAdapter rewardBoxAdapter = this.adapter;
        JSONObject item = this.item;
        Objects.requireNonNull(rewardBoxAdapter);
        ClickTracker.getInstance().track(view);
        // The adapter's listener must be the RewardBoxActivity; any other type throws
        // ClassCastException.
        RewardBoxActivity rewardBoxActivity = (RewardBoxActivity) rewardBoxAdapter.listener;
        Objects.requireNonNull(rewardBoxActivity);
        // optInt returns 0 for a missing or non-numeric id, so "0" is sent. A numeric string such
        // as "17" is converted and sent as "17". No loading state is set for this request.
        ApiClient.getInstance().getApi().claimReward(rewardBoxActivity.campaignCode, rewardBoxActivity.campaignType, String.valueOf(item.optInt("claimed_reward_id"))).enqueue(new RewardBoxCollectCallback(rewardBoxActivity));
    }
}
