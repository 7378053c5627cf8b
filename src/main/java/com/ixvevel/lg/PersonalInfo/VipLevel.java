package com.ixvevel.lg.PersonalInfo;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bankcard.VipLevelAdapter;
import app.bankcard.VipLevelCallback;
import app.bankcard.VipLevelBackClickListener;
import app.games.BaseActivity;
import app.net.ApiClient;
import app.ui.binding.VipLevelBinding;

import org.json.JSONArray;

/**
 * Lists the VIP levels side by side and scrolls to the member's current one; the info icon of a
 * level opens its details.
 */
public class VipLevel extends BaseActivity implements VipLevelAdapter.LevelClickListener {
    public VipLevelBinding binding;
    /**
     * The adapter is built on this array, so it starts with no levels.
     */
    public JSONArray levelsJson = new JSONArray();
    public VipLevelAdapter levelAdapter;
    public int currentLevelIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VipLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        binding.backButton.setOnClickListener(new VipLevelBackClickListener(this));
        levelAdapter = new VipLevelAdapter(this, levelsJson, this);
        // Levels run side by side, so scrolling to the current level moves horizontally.
        binding.levelRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.levelRecycler.setAdapter(levelAdapter);
        setLoading(true);
        // Opening a level's details closes the loading cover.
        levelAdapter.loadingDialog = loadingDialog;
        ApiClient.getInstance().getApi().getVpLl().enqueue(new VipLevelCallback(this));
    }
}
