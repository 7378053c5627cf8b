/*
 * Shows rebate rates by group: a horizontal menu lists the groups, and a list shows the stake and
 * rate rows of the selected group. onCreateView shows the loading state and enqueues the
 * rebate-table request with a RebateTableCallback. setupData builds the menu and the first table
 * from responseJson, which must already hold the parsed response. onItemClick then switches groups
 * using the stored groupArray and selectedIndex, rebuilding the rate list and the
 * excluded-products icon for the clicked group.
 */
package app.rebate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.games.BaseFragment;
import app.ui.binding.FragmentRebateTableBinding;
import app.net.ApiClient;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RebateTableFragment extends BaseFragment implements TopMenuAdapter.OnMenuItemClickListener {
    public FragmentRebateTableBinding binding;
    public JSONObject responseJson;
    public JSONObject selectedGroup;
    public JSONArray groupArray;
    public JSONArray rebateArray;
    public JSONArray excludedProducts;
    public ArrayList<TopMenuItem> groups;
    public ArrayList<RebateRate> stakeRates;
    /**
     * Index into groupArray of the shown group. It starts at the first group, is read by
     * setupData, and is moved by onItemClick.
     */
    public int selectedIndex = 0;

    public RebateTableFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateTableBinding.inflate(inflater, container, false);
        showLoading(true);
        ApiClient.getInstance().getApi()
            .getRebateTable()
            .enqueue(new RebateTableCallback(this));
        return binding.getRoot();
    }

    // Builds the group menu and the rate table of the selected group from the loaded response
    public static void setupData(RebateTableFragment fragment) {
        // Requires responseJson to be set before the call, because everything below is derived
        // from its groups array.
        fragment.groupArray = fragment.responseJson.optJSONArray("groups");
        fragment.groups = new ArrayList<>();
        fragment.stakeRates = new ArrayList<>();
        JSONArray topMenuArray = new JSONArray();
        for (int i = 0; i < fragment.groupArray.length(); i++) {
            // selectedGroup serves as the loop variable here and is reset below to the group at
            // selectedIndex.
            fragment.selectedGroup = fragment.groupArray.optJSONObject(i);
            try {
                JSONObject menuItem = new JSONObject();
                // Menu items carry only code and name; optString yields an empty string when a key
                // is absent.
                menuItem.put("code", fragment.selectedGroup.optString("code"));
                menuItem.put("name", fragment.selectedGroup.optString("name"));
                topMenuArray.put(menuItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragment.groups = TopMenuItem.fromJsonArray(topMenuArray);
        // The menu adapter is created only on the first call; a later call keeps the existing
        // adapter.
        if (fragment.binding.itemList.getAdapter() == null) {
            fragment.binding.itemList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
            TopMenuAdapter adapter = new TopMenuAdapter(fragment.binding.getRoot().getContext(), fragment.groups, fragment);
            fragment.binding.itemList.setAdapter(adapter);
        }
        // Example: with selectedIndex 0, the first group's rebates fill the table, and each rebate
        // becomes a RebateRate built from valid_stake and rate.
        fragment.selectedGroup = fragment.groupArray.optJSONObject(fragment.selectedIndex);
        fragment.rebateArray = fragment.selectedGroup.optJSONArray("rebates");
        for (int i = 0; i < fragment.rebateArray.length(); i++) {
            JSONObject rebate = fragment.rebateArray.optJSONObject(i);
            fragment.stakeRates.add(new RebateRate(rebate.optString("valid_stake"), rebate.optString("rate")));
        }
        RebateTableAdapter adapter = new RebateTableAdapter(fragment.binding.getRoot().getContext(), fragment.stakeRates);
        // A fresh adapter replaces any previous one, so the list shows only the selected group's
        // rows.
        fragment.binding.listView.setAdapter(adapter);
        fragment.excludedProducts = fragment.selectedGroup.optJSONArray("bonus_excluded_products");
        // The icon appears only when the group lists excluded products. With none it is set to
        // GONE, so it also takes no layout space.
        if (fragment.excludedProducts.length() < 1) {
            fragment.binding.iconImage.setVisibility(View.GONE);
        } else {
            fragment.binding.iconImage.setVisibility(View.VISIBLE);
            fragment.binding.iconImage.setOnClickListener(new RebateTipClickListener(fragment));
        }
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        int prevPosition = selectedIndex;
        selectedIndex = position;
        // Clears the old item's flag before setting the new one. Clicking the already selected
        // item clears and then resets the same flag, so it stays set.
        groups.get(prevPosition).selected = false;
        groups.get(position).selected = true;
        // A new list is built rather than clearing the old one, which the previous adapter still
        // references.
        stakeRates = new ArrayList<>();
        selectedGroup = groupArray.optJSONObject(position);
        rebateArray = selectedGroup.optJSONArray("rebates");
        for (int i = 0; i < rebateArray.length(); i++) {
            JSONObject rebate = rebateArray.optJSONObject(i);
            stakeRates.add(new RebateRate(rebate.optString("valid_stake"), rebate.optString("rate")));
        }
        RebateTableAdapter adapter = new RebateTableAdapter(binding.getRoot().getContext(), stakeRates);
        binding.listView.setAdapter(adapter);
        excludedProducts = selectedGroup.optJSONArray("bonus_excluded_products");
        if (excludedProducts.length() < 1) {
            binding.iconImage.setVisibility(View.GONE);
        } else {
            binding.iconImage.setVisibility(View.VISIBLE);
            // Here the icon gets a RebateRuleClickListener, whereas setupData attaches a
            // RebateTipClickListener.
            binding.iconImage.setOnClickListener(new RebateRuleClickListener(this));
        }
    }
}
