/*
 * Runs the affiliate screen. onCreate wires the header views to listener classes, shows the wallet
 * balance from the stored user info, and builds one menu entry per name in the affiliate_sections
 * array, with the first one selected. Choosing an entry moves the selected flag and swaps the
 * matching fragment into the container. The mapping goes by index, so the array's order must match
 * the switch in showSection.
 */
package com.ixvevel.lg.Affiliate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.affiliate.AffiliateDownlineFragment;
import app.affiliate.BackClickListener;
import app.affiliate.BalanceRefreshClickListener;
import app.affiliate.CommissionTableFragment;
import app.affiliate.CommissionTransactionFragment;
import app.affiliate.GuidelineFragment;
import app.affiliate.MyAffiliateFragment;
import app.affiliate.PayoutFragment;
import app.affiliate.PlatformWalletClickListener;
import app.affiliate.TurnoverFragment;
import app.affiliate.WalletActionClickListener;
import app.games.BaseActivity;
import app.ui.binding.AffiliateScreenBinding;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;

import java.util.ArrayList;

/**
 * The affiliate screen: a menu of its sections (my affiliate, downline, commission table and
 * transactions, payout, turnover, guideline) beside the section shown, under a header with the
 * member's balance.
 */
public class AffiliateActivity extends BaseActivity implements TopMenuAdapter.OnMenuItemClickListener {

    public AffiliateScreenBinding binding;
    /**
     * onItemClick keeps only one item flagged as selected, starting with item 0.
     */
    public ArrayList<TopMenuItem> menuItems;
    /**
     * Index of the flagged item, kept so the next click can clear that flag.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AffiliateScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backImage.setOnClickListener(new BackClickListener(this));
        binding.closeImage.setOnClickListener(new BalanceRefreshClickListener(this));
        binding.walletImage.setOnClickListener(new PlatformWalletClickListener(this));
        binding.labelText.setOnClickListener(new WalletActionClickListener(this));
        // The balance is shown as the stored text, without reformatting.
        binding.labelText.setText(loadUserInfo(this).optString("wallet_balance"));

        menuItems = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.affiliate_sections);
        for (int i = 0; i < names.length; i++) {
            // Item i carries position i, and only item 0 starts selected, matching showSection(0)
            // below.
            menuItems.add(new TopMenuItem(names[i], i, i == 0));
        }
        binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        binding.menuList.setAdapter(new TopMenuAdapter(this, menuItems, this));
        showSection(0);
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // The old flag is cleared before the new one is set; clicking the current item leaves it
        // selected.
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
        switch (position) {
            case 1:
                fragment = new AffiliateDownlineFragment();
                break;
            case 2:
                fragment = new CommissionTableFragment();
                break;
            case 3:
                fragment = new CommissionTransactionFragment();
                break;
            case 4:
                fragment = new PayoutFragment();
                break;
            case 5:
                fragment = new TurnoverFragment();
                break;
            case 6:
                fragment = new GuidelineFragment();
                break;
            default:
                // Position 0, and any position outside 1 to 6, shows the my-affiliate section.
                fragment = new MyAffiliateFragment();
        }
        // replace drops the previous section's fragment, and a new instance is built on every
        // click, even when the shown section is clicked again.
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), fragment).commit();
    }
}
