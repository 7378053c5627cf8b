/*
 * When a mission row is tapped, records the click and opens RewardBoxActivity for that mission.
 * The row's "code" is passed as the "campaign_code" extra, and the mission screen's selectedIndex
 * is then reset to -1.
 */
package app.reward;

import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.Mission.MissionActivity;
import com.ixvevel.lg.Mission.RewardBoxActivity;

import java.util.Objects;

import org.json.JSONObject;

public final class MissionItemClickListener implements View.OnClickListener {
    public final MissionAdapter adapter;
    public final JSONObject item;
    public final int position;

    public MissionItemClickListener(MissionAdapter missionAdapter, JSONObject item, int position) {
        this.adapter = missionAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MissionAdapter missionAdapter = this.adapter;
        JSONObject item = this.item;
        Objects.requireNonNull(missionAdapter);
        ClickTracker.getInstance().track(view);
        // The adapter's listener must be the MissionActivity; any other type throws
        // ClassCastException here.
        MissionActivity missionActivity = (MissionActivity) missionAdapter.listener;
        Objects.requireNonNull(missionActivity);
        // A row without "code" sends an empty campaign_code.
        String campaignCode = item.optString("code", "");
        item.optString("img", "");
        Intent intent = new Intent(missionActivity, RewardBoxActivity.class);
        intent.putExtra("campaign_code", campaignCode);
        missionActivity.startActivity(intent);
        // Reset after the launch call; startActivity returns at once, so this runs while the new
        // screen is still opening.
        missionActivity.selectedIndex = -1;
    }
}
