/*
 * Shows the commission table. On creation it requests the table, and CommissionTableCallback
 * stores the results and calls bindGroups. bindGroups fills a horizontal top menu with one entry
 * per group, then lists the rebates of the group at selectedIndex, and shows an info icon only
 * when that group has bonus-excluded products. Picking a menu entry in onItemClick moves the
 * selected flag and rebuilds the rebate list and icon for the new group from the stored groups
 * array, without a new request.
 */
package app.affiliate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.games.BaseFragment;
import app.net.ApiClient;
import app.ui.binding.FragmentCommissionTableBinding;

import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommissionTableFragment extends BaseFragment implements TopMenuAdapter.OnMenuItemClickListener {

    /**
     * Index into groups of the group whose rebates are shown; it starts at the first group.
     */
    public int selectedIndex = 0;
    public FragmentCommissionTableBinding binding;
    /**
     * Set by CommissionTableCallback before bindGroups runs; bindGroups reads the groups array
     * from it.
     */
    public JSONObject results;
    public JSONArray groups;
    public JSONObject selectedGroup;
    public ArrayList<TopMenuItem> groupItems;
    public JSONArray rebateArray;
    public ArrayList<Rebate> rebateItems;
    public JSONArray bonusExcludedProducts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commission_table, container, false);
        binding = FragmentCommissionTableBinding.bind(rootView);
        // Loading stays on until CommissionTableCallback answers, whether by success or by
        // failure.
        showLoading(true);
        ApiClient.getInstance().getApi().getCommissionTable().enqueue(new CommissionTableCallback(this));
        return binding.rootLayout;
    }

    public static void bindGroups(CommissionTableFragment fragment) {
        fragment.groups = fragment.results.optJSONArray("groups");
        fragment.groupItems = new ArrayList<>();
        fragment.rebateItems = new ArrayList<>();
        // collect code and name of every group for the top menu
        JSONArray groupArray = new JSONArray();
        // selectedGroup is overwritten on each pass here and is reset to the selected group after
        // the loop.
        for (int i = 0; i < fragment.groups.length(); i++) {
            fragment.selectedGroup = fragment.groups.optJSONObject(i);
            try {
                JSONObject jsonObject = new JSONObject();
                // A missing code or name becomes an empty string, so every group still gets a menu
                // entry.
                jsonObject.put("code", fragment.selectedGroup.optString("code", ""));
                jsonObject.put("name", fragment.selectedGroup.optString("name", ""));
                groupArray.put(jsonObject);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        fragment.groupItems = TopMenuItem.fromJsonArray(groupArray);
        // The menu adapter is created only the first time; a later call keeps the existing
        // adapter, which was built with the earlier groupItems list.
        if (fragment.binding.itemList.getAdapter() == null) {
            fragment.binding.itemList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
            TopMenuAdapter adapter = new TopMenuAdapter(fragment.binding.rootLayout.getContext(), fragment.groupItems, fragment);
            fragment.binding.itemList.setAdapter(adapter);
        }
        // With selectedIndex 0 this shows the first group's rebates, so a group with three rebates
        // gives three rows.
        fragment.selectedGroup = fragment.groups.optJSONObject(fragment.selectedIndex);
        fragment.rebateArray = fragment.selectedGroup.optJSONArray("rebates");
        for (int i = 0; i < fragment.rebateArray.length(); i++) {
            JSONObject jsonObject = fragment.rebateArray.optJSONObject(i);
            fragment.rebateItems.add(new Rebate(
                    jsonObject.optString("valid_stake", ""),
                    jsonObject.optString("rate", "")));
        }
        Context context = fragment.binding.rootLayout.getContext();
        // A fresh adapter over the new list replaces whatever the list view showed before.
        RebateAdapter adapter = new RebateAdapter(context, fragment.rebateItems);
        fragment.binding.listView.setAdapter(adapter);
        fragment.bonusExcludedProducts = fragment.selectedGroup.optJSONArray("bonus_excluded_products");
        // An empty bonus_excluded_products array hides the info icon; one or more entries show it
        // and attach a click listener.
        if (fragment.bonusExcludedProducts.length() < 1) {
            fragment.binding.imageView.setVisibility(View.GONE);
        } else {
            fragment.binding.imageView.setVisibility(View.VISIBLE);
            fragment.binding.imageView.setOnClickListener(new ShowInfoClickListener(fragment));
        }
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // The old index is kept so its menu item can be unselected before the new one is marked,
        // so moving from 0 to 2 clears item 0 and sets item 2.
        int oldIndex = this.selectedIndex;
        this.selectedIndex = position;
        this.groupItems.get(oldIndex).selected = false;
        this.groupItems.get(position).selected = true;
        // The rebate list is rebuilt from the stored groups array, as bindGroups does, rather than
        // requested again.
        rebateItems = new ArrayList<>();
        selectedGroup = groups.optJSONObject(position);
        rebateArray = selectedGroup.optJSONArray("rebates");
        for (int i = 0; i < rebateArray.length(); i++) {
            JSONObject jsonObject = rebateArray.optJSONObject(i);
            rebateItems.add(new Rebate(
                    jsonObject.optString("valid_stake", ""),
                    jsonObject.optString("rate", "")));
        }
        Context context = binding.rootLayout.getContext();
        RebateAdapter adapter = new RebateAdapter(context, rebateItems);
        binding.listView.setAdapter(adapter);
        bonusExcludedProducts = selectedGroup.optJSONArray("bonus_excluded_products");
        if (bonusExcludedProducts.length() < 1) {
            binding.imageView.setVisibility(View.GONE);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setOnClickListener(new InfoDialogClickListener(this));
        }
    }
}
