/*
 * The activity reads the "campaign_code" extra, sets up the header icons and a horizontal box
 * list, then calls loadRewardBoxes. That method fetches the campaign detail and builds everything
 * else from its "results" object: the type, the rules behind the info icon, and the box adapter
 * fed with the rewards and the member's amount. setRefreshing(false) runs the same load again.
 * mediaPlayer is static, so every instance shares one player.
 */
package com.ixvevel.lg.Mission;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.games.BaseActivity;
import app.net.ApiClient;
import app.reward.RewardBoxAdapter;
import app.reward.RewardBoxBackListener;
import app.reward.RewardBoxClaimListener;
import app.reward.RewardBoxInfoListener;
import app.ui.misc.OpenChestDialog;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A mission's reward boxes on a progress bar: a box the member's amount has reached is claimed by
 * tapping it, which opens the chest. The header opens the mission's rules and the claim history.
 */
public class RewardBoxActivity extends BaseActivity implements RewardBoxAdapter.BoxClickListener {

    /**
     * Stopped by StopSoundOnCrashHandler when the app crashes.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * This is null when the extra is absent, and it is sent as is with every detail request.
     */
    public String campaignCode;
    /**
     * Overwritten on each successful load from results "type".
     */
    public String campaignType;
    public OpenChestDialog chestDialog;
    public RecyclerView boxList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_box);
        // Read before loadRewardBoxes, which sends it with the request.
        campaignCode = getIntent().getStringExtra("campaign_code");
        findViewById(R.id.backIV).setOnClickListener(new RewardBoxBackListener(this));
        findViewById(R.id.historyIV).setOnClickListener(new RewardBoxClaimListener(this));
        boxList = findViewById(R.id.rewardBoxRV);
        boxList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        loadRewardBoxes();
    }

    /**
     * A claim has gone through (refreshing is over): the boxes are loaded again so the claimed one
     * shows open.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            loadRewardBoxes();
        }
    }

    public void loadRewardBoxes() {
        // Both callbacks switch loading off before anything else, so no error path leaves the
        // cover up.
        setLoading(true);
        ApiClient.getInstance().getApi().getCampaignDetail(campaignCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                setLoading(false);
                try {
                    if (response.isSuccessful()) {
                        // A body that is not JSON throws here; the catch below then shows a toast
                        // and logs the exception.
                        JSONObject results = new JSONObject(response.body().string()).optJSONObject("results");
                        // A successful reply without "results" leaves the current list and icons
                        // unchanged and shows no message.
                        if (results != null) {
                            campaignType = results.optString("type");
                            // The info icon gets this listener only after the first successful
                            // load; each load replaces it with the latest description.
                            findViewById(R.id.infoIV).setOnClickListener(new RewardBoxInfoListener(RewardBoxActivity.this, results.optString("description")));
                            // optDouble gives NaN when "user_amount" is missing, and optJSONArray
                            // gives null when "rewards" is missing. Both go to the adapter as they
                            // are.
                            boxList.setAdapter(new RewardBoxAdapter(RewardBoxActivity.this, results.optJSONArray("rewards"), results.optDouble("user_amount"), RewardBoxActivity.this));
                        }
                    } else {
                        // Used for any non-2xx reply, with the server-error text as fallback.
                        AppUtils.getInstance().showHttpError(RewardBoxActivity.this, response.errorBody(), response.code(), getResources().getString(R.string.reward_box_server_error));
                    }
                } catch (Exception e) {
                    // The exception's own message is appended straight after the error text.
                    AppUtils.getInstance().showToast(RewardBoxActivity.this, false, getResources().getString(R.string.reward_box_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setLoading(false);
                // Reached on network or conversion failures, where no response exists.
                AppUtils.getInstance().showFailure(getResources().getString(R.string.reward_box_fail), RewardBoxActivity.this, t);
            }
        });
    }
}
