/*
 * The activity shows the stored wallet balance in the header and builds one menu entry per string
 * in the rebate_sections array. It then opens section 0. A tap moves the highlight through
 * onItemClick, and showSection puts the fragment for that index into the container.
 */
package com.ixvevel.lg.Rebate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.games.BaseActivity;
import app.rebate.BackClickListener;
import app.rebate.BalanceRefreshClickListener;
import app.rebate.MyRebateFragment;
import app.rebate.RebatePayoutFragment;
import app.rebate.RebateTableFragment;
import app.rebate.RebateTxnFragment;
import app.ui.binding.RebateScreenBinding;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;

import java.util.ArrayList;

/**
 * The rebate screen: a menu of its sections (my rebate, rebate table, transactions, payout) beside
 * the section shown, under a header with the member's balance.
 */
public class RebateActivity extends BaseActivity implements TopMenuAdapter.OnMenuItemClickListener {

    public RebateScreenBinding binding;
    public ArrayList<TopMenuItem> menuItems;
    /**
     * Index of the highlighted entry; it starts at 0 to match the entry marked selected below.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RebateScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backImage.setOnClickListener(new BackClickListener(this));
        binding.actionImage.setOnClickListener(new BalanceRefreshClickListener(this));
        binding.subtitleText.setText(loadUserInfo(this).optString("wallet_balance"));

        menuItems = new ArrayList<>();
        // The number of menu entries follows this array's length, while showSection names
        // fragments only for indices 1 to 3.
        String[] names = getResources().getStringArray(R.array.rebate_sections);
        for (int i = 0; i < names.length; i++) {
            // Only i == 0 starts selected, which matches selectedIndex and the showSection(0)
            // call.
            menuItems.add(new TopMenuItem(names[i], i, i == 0));
        }
        binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        binding.menuList.setAdapter(new TopMenuAdapter(this, menuItems, this));
        showSection(0);
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // The previous entry is cleared before the new index is stored, so only one entry stays
        // marked.
        menuItems.get(selectedIndex).selected = false;
        item.selected = true;
        selectedIndex = position;
        showSection(position);
    }

    /**
     * Shows the section at the menu's position, in the menu's order.
     */
    public void showSection(int position) {
        Fragment fragment;
        // Index 0, and any index above 3, shows MyRebateFragment. For example, a fifth array entry
        // at index 4 would open my rebate.
        switch (position) {
            case 1:
                fragment = new RebateTableFragment();
                break;
            case 2:
                fragment = new RebateTxnFragment();
                break;
            case 3:
                fragment = new RebatePayoutFragment();
                break;
            default:
                fragment = new MyRebateFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), fragment).commit();
    }
}
