package com.ixvevel.lg.Mission;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.BaseActivity;
import app.net.ApiClient;
import app.reward.MissionAdapter;
import app.reward.MissionBackClickListener;
import app.reward.MissionListCallback;

import com.live.jim.R;

import org.json.JSONArray;

/**
 * The mission screen: the member's missions; a mission opens its reward boxes.
 */
public class MissionActivity extends BaseActivity implements MissionAdapter.MissionItemListener {

    public int selectedIndex = -1;
    public RecyclerView missionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission);
        findViewById(R.id.backIV).setOnClickListener(new MissionBackClickListener(this));
        missionList = findViewById(R.id.missionRV);
        missionList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Loads the missions each time the screen shows, so a mission opened meanwhile loses its
     * unread dot.
     */
    @Override
    public void onResume() {
        super.onResume();
        setLoading(true);
        // Each resume sends a new request. If two are in flight, the answer that arrives last sets
        // the list.
        ApiClient.getInstance().getApi().getCampaigns().enqueue(new MissionListCallback(this));
    }

    /**
     * This is static and takes the activity so the list callback can fill the screen. It needs
     * missionList from onCreate. Each load builds a new adapter, which replaces the old rows
     * instead of merging with them.
     */
    public static void populateMissions(MissionActivity activity, JSONArray missions) {
        activity.missionList.setAdapter(new MissionAdapter(activity, missions, activity));
    }
}
