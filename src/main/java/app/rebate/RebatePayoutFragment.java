/*
 * Shows the rebate payout screen: a horizontal group menu, a date-range spinner, the selected
 * group's total rebate, and a table of its payouts. loadPayouts requests payouts for the current
 * filter code. On success it stores the "results" object, and applyRebateData builds the menu and
 * spinner (only while their adapters are null) and fills the table for selectedGroupIndex. Picking
 * a spinner entry reloads from the server, while tapping a group redraws from the groupsJson
 * already held. The shared state lives in the public fields, so onItemClick and showPayouts rely
 * on applyRebateData having set groupsJson and payouts first.
 */
package app.rebate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.ui.binding.RebatePayoutBinding;
import app.model.FilterOption;
import app.net.ApiClient;
import app.net.BaseCallback;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RebatePayoutFragment extends BaseFragment implements TopMenuAdapter.OnMenuItemClickListener {
    public RebatePayoutBinding binding;

    /**
     * The "results" object of the last successful response; applyRebateData reads all its data
     * from here.
     */
    public JSONObject results;
    public JSONObject selectedGroup;
    public JSONObject filterDurations;

    public JSONArray payouts;
    public JSONArray groupsJson;
    public JSONArray filterOptionsJson;

    public ArrayList<PayoutRow> payoutRows;
    public ArrayList<TopMenuItem> groupItems;
    /**
     * Index into both groupsJson and groupItems; it survives reloads, so after a filter change the
     * same group position is shown again.
     */
    public int selectedGroupIndex = 0;
    public ArrayList<FilterOption> filterOptions;
    public FilterOption selectedFilter;
    /**
     * The filter code sent to the server; it stays empty until a spinner entry is chosen, and
     * showPayouts draws nothing while it is empty.
     */
    public String filterValue = "";
    /**
     * The "selected" code from filter_durations, used only to preselect the spinner when it is
     * first set up.
     */
    public String selectedFilterKey = "";

    /**
     * Applies the rebate payout data from the API response.
     */
    public static void applyRebateData(RebatePayoutFragment fragment) {

        // getting all filter durations
        fragment.filterDurations = fragment.results.optJSONObject("filter_durations");
        // parse groups
        fragment.groupsJson = fragment.results.optJSONArray("group");
        // Reset so that showPayouts appends to an empty list instead of to the previous load's
        // rows.
        fragment.payoutRows = new ArrayList<>();
        // Top groups
        JSONArray menuArray = new JSONArray();
        // Builds one {"name": ...} object per group for TopMenuItem.fromJsonArray; selectedGroup
        // is used as the loop variable here and is reassigned below.
        for (int i = 0; i < fragment.groupsJson.length(); i++) {
            fragment.selectedGroup = fragment.groupsJson.optJSONObject(i);
            try {
                JSONObject option = new JSONObject();
                option.put("name", fragment.selectedGroup.optString("name"));
                menuArray.put(option);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // setup menu
        if (fragment.binding.topMenuLV.getAdapter() == null) {
            // The menu is built only on the first load; later reloads keep the existing groupItems
            // together with their selection flags.
            fragment.groupItems = TopMenuItem.fromJsonArray(menuArray);
            fragment.binding.topMenuLV.setLayoutManager(new LinearLayoutManager(fragment.getHostContext(), RecyclerView.HORIZONTAL, false));
            TopMenuAdapter adapter = new TopMenuAdapter(fragment.binding.getRoot().getContext(), fragment.groupItems, fragment);
            fragment.binding.topMenuLV.setAdapter(adapter);
        }
        // setup spinner
        if (fragment.binding.dateSpinner.getAdapter() == null) {
            // The spinner is likewise set up once, from filter_durations.options; with no options
            // it stays without an adapter, and this block runs again on the next load.
            fragment.filterOptionsJson = fragment.filterDurations.optJSONArray("options");
            if (fragment.filterOptionsJson != null && fragment.filterOptionsJson.length() > 0) {
                fragment.filterOptions = FilterOption.parseList(fragment.filterOptionsJson);
                fragment.selectedFilterKey = fragment.filterDurations.optString("selected", "");
                ArrayAdapter<FilterOption> adapter = new ArrayAdapter<>(
                        fragment.binding.getRoot().getContext(),
                        R.layout.dropdown_item,
                        R.id.dropdownTV,
                        fragment.filterOptions);
                fragment.binding.dateSpinner.setAdapter(adapter);
                // The literal string "null" is treated like an empty key, so no preselection
                // happens for it.
                if (!TextUtils.isEmpty(fragment.selectedFilterKey) && !fragment.selectedFilterKey.equalsIgnoreCase("null")) {
                    fragment.binding.dateSpinner.setSelection(FilterOption.indexOfCode(fragment.selectedFilterKey, fragment.filterOptions));
                }
            }
        }

        // load payout table
        fragment.selectedGroup = fragment.groupsJson.optJSONObject(fragment.selectedGroupIndex);
        // The group at selectedGroupIndex (0 on first load, the last tapped group afterwards)
        // supplies the total, shown as-is, and the payouts drawn below.
        String rebate = fragment.selectedGroup.optString("total_rebate");
        fragment.binding.totalRebateValue.setText(rebate);
        fragment.payouts = fragment.selectedGroup.optJSONArray("payouts");
        fragment.showPayouts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RebatePayoutBinding.inflate(inflater, container, false);
        // Date Spinner Listener
        binding.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // filterOptions can be indexed by the spinner position because the spinner's
                // adapter was built from this same list.
                selectedFilter = filterOptions.get(position);
                filterValue = selectedFilter.code;
                loadPayouts();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Dropdown listener
        binding.dropdownIV1.setOnClickListener(new ProxyClickListener(this));

        try {
            // The currency label comes from the stored user JSON; if parsing fails, the label is
            // left unset.
            String userObj = PreferenceStore.getInstance().getUserObject(getHostContext());
            JSONObject userJson = new JSONObject(userObj);
            binding.totalRebateCurrency.setText(userJson.optString("currency"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first request goes out with the empty filterValue, since no filter has been chosen
        // yet.
        loadPayouts();
    }

    public final void loadPayouts() {
        showLoading(true);
        // safety filter value
        if (selectedFilter != null) {
            filterValue = selectedFilter.code;
        }

        ApiClient.getInstance().getApi()
                .getRebatePayouts(filterValue)
                .enqueue(new BaseCallback<ResponseBody>(getHostContext()) {
                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> responseWrapper, String logTitle, String logMessage) {
                        showLoading(false);
                        // A null response wrapper means no HTTP reply arrived, so the failure text
                        // is used; otherwise the server-error text is used. Either one replaces
                        // the incoming logMessage passed on to the base handler.
                        String description = responseWrapper == null
                                ? getHostActivity().getResources().getString(R.string.rebate_payout_fail)
                                : getHostActivity().getResources().getString(R.string.rebate_payout_server_error);
                        super.handleError(call, t, responseWrapper, logTitle, description);
                    }
                    @Override
                    public void onSuccess(Call<ResponseBody> callResponse, Response<ResponseBody> response) {
                        showLoading(false);
                        try {
                            JSONObject resObj = new JSONObject(response.body().string());
                            // If "results" is absent, the previous results are kept. If it is
                            // present but not an object, results becomes null and nothing is
                            // applied.
                            if (resObj.has("results")) {
                                results = resObj.optJSONObject("results");
                                if (results != null) {
                                    applyRebateData(RebatePayoutFragment.this);
                                }
                            }
                        } catch (final Exception e) {
                            // Any parse or display error is shown as a toast with the exception's
                            // own message and logged.
                            AppUtils.getInstance().showToast(getHostContext(), false, e.getLocalizedMessage());
                            CrashLogger.logException(e);
                        }
                    }
                });
    }


    @Override
    public void onItemClick(TopMenuItem topMenuItem, int position) {

        // The old item is deselected before the new one is selected, so tapping the current group
        // leaves it selected.
        int previousSelectedIndex = selectedGroupIndex;
        selectedGroupIndex = position;
        groupItems.get(previousSelectedIndex).selected = false;
        groupItems.get(position).selected = true;

        // A fresh list keeps the previous group's rows out of the table; the redraw uses cached
        // data and makes no request.
        payoutRows = new ArrayList<>();
        selectedGroup = groupsJson.optJSONObject(position);
        String rebate = selectedGroup.optString("total_rebate");
        binding.totalRebateValue.setText(rebate);
        payouts = selectedGroup.optJSONArray("payouts");
        showPayouts();

    }

    public final void showPayouts() {

        // With payouts [a, b, c] and a filter chosen, three PayoutRows are built, missing fields
        // becoming "" through optString, and a new adapter replaces the old one.
        if (!TextUtils.isEmpty(filterValue)) {
            for (int i = 0; i < payouts.length(); i++) {
                JSONObject obj = payouts.optJSONObject(i);
                payoutRows.add(new PayoutRow(
                        obj.optString("date"),
                        obj.optString("valid_stake"),
                        obj.optString("rate"),
                        obj.optString("rebate_amount"),
                        obj.optJSONArray("payout_details")
                ));
            }
            PayoutAdapter adapter = new PayoutAdapter(binding.getRoot().getContext(), payoutRows);
            binding.rebatePayoutLV.setAdapter(adapter);
        }
    }
}
