/*
 * Shows a paged list of betting records filtered by a group tab, a platform spinner and a
 * time-range spinner. onViewCreated asks for platforms and groups; PlatformsCallback stores the
 * groups and calls populateGroups, which builds the tabs once, picks the first group and starts
 * loadBettingRecords. Each records answer runs populateFilters, which builds the spinners only the
 * first time, then populateBetSlips, which replaces or extends the list. Tab taps, spinner picks
 * and scrolling to the bottom all reload through loadBettingRecords, sharing the page, totalPages,
 * spinnerEventCount and selection fields, and the loading cover that the scroll check reads.
 */
package app.bankcard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.BettingRecordBinding;
import app.model.FilterOption;
import app.net.ApiClient;
import app.net.BaseCallback;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as the TopMenuAdapter's click listener in populateGroups, so tab taps land in
 * onItemClick.
 */
public class BettingRecordFragment extends BaseFragment implements TopMenuAdapter.OnMenuItemClickListener {
    public BettingRecordBinding binding;
    public ArrayList<TopMenuItem> groups;
    public ArrayList<WalletOption> platforms;
    public ArrayList<FilterOption> options;
    /**
     * Backing list of betSlipAdapter: replaced when page 1 arrives and appended to for later
     * pages.
     */
    public ArrayList<BetRecord> betSlips;
    public JSONArray groupsJson;
    public JSONArray platformsJson;
    public JSONArray betSlipsJson;
    public JSONArray optionsJson;
    /**
     * groupsResult, durationsJson and platformsFilter hold parts of the latest records answer; the
     * static populate methods read them from here.
     */
    public JSONObject groupsResult;
    public JSONObject betSlipsResult;
    public JSONObject paginationResult;
    public JSONObject durationsJson;
    public JSONObject platformsFilter;
    public BettingRecordAdapter betSlipAdapter;
    public FilterOption selectedOption;
    public WalletOption selectedPlatform;
    public TopMenuItem selectedGroup;
    /**
     * Index in groups of the tab whose selected flag is set; 0 matches the first group that
     * populateGroups picks.
     */
    public int selectedGroupIndex = 0;
    public String selectedOptionValue = "";
    public String selectedPlatformValue = "";
    /**
     * Request values: selectedType starts as "td" and selectedPlatformId empty, and
     * loadBettingRecords keeps them until a time option or platform is chosen.
     */
    public String selectedType = "td";
    public String selectedPlatformId = "";
    /**
     * page is one-based: the page to request, and after each answer the one that follows it.
     * spinnerEventCount counts spinner selection callbacks, including the ones Android fires when
     * an adapter is attached or a selection is set programmatically.
     */
    public int totalPages, page = 1, spinnerEventCount = 0;

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_betting_record, container, false);
        binding = BettingRecordBinding.bind(root);
        binding.dropdownIV2.setOnClickListener(new FilterClickProxyListener(this));
        // Platform changes act only once the shared counter passes 2, so the first selection
        // events counted are ignored; the time spinner bumps the same counter.
        binding.platformSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerEventCount += 1;
                if( spinnerEventCount > 2) {
                    showLoading(true);
                    // Position indexes platforms, the same list the spinner's adapter was built
                    // from.
                    selectedPlatform = platforms.get(position);
                    // Back to page 1 so the answer replaces the list instead of appending to it.
                    page = 1;
                    loadBettingRecords(false);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The time spinner acts from the second event counted, from either spinner, onward.
        binding.betTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerEventCount += 1;
                if(spinnerEventCount > 1) {
                    showLoading(true);
                    selectedOption = options.get(position);
                    page = 1;
                    loadBettingRecords(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.bettingRecordLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires repeatedly; this test holds only when the last row is visible,
                // and an empty list is excluded by the zero check.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    // page is already the next page; nothing more is asked once the last page is
                    // in, nor while a load is pending (its loading cover shows).
                    if(page <= totalPages && !loadingDialog.isShowing()) {
                        showLoading(true);
                        loadBettingRecords(true);
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cover stays until PlatformsCallback hides it after a failure or an answer without
        // results, or until the first records answer ends.
        showLoading(true);
        Call<ResponseBody> call = ApiClient.getInstance()
                .getApi()
                .getPlatformsAndGroups();
        // PlatformsCallback stores the groups array and calls populateGroups, which starts the
        // first records load.
        call.enqueue(new PlatformsCallback(this, getContext()));
    }

    /**
     * Switching groups clears the platform spinner and the chosen platform so populateFilters
     * rebuilds them from the next response. The counter is set to 1 so that the platform spinner's
     * threshold of 2 absorbs the selection fired by the new adapter.
     */
    @Override
    public void onItemClick(TopMenuItem group, int position) {
        showLoading(true);
        spinnerEventCount = 1;
        int oldPosition = selectedGroupIndex;
        selectedGroupIndex = position;
        // Both indices must lie within groups; clearing the old flag before setting the new one
        // keeps a re-tapped tab selected.
        groups.get(oldPosition).selected = false;
        groups.get(selectedGroupIndex).selected = true;
        selectedGroup = group;
        // With no adapter, populateFilters rebuilds the platform list from the new group's answer;
        // the time option stays as picked.
        binding.platformSpinner.setAdapter(null);
        selectedPlatform = null;
        selectedPlatformId = "";
        page = 1;
        loadBettingRecords(false);
    }

    /**
     * loadMore is true for scroll-triggered loads. Each successful load advances page to the
     * page after the one it got.
     */
    public final void loadBettingRecords(boolean loadMore) {
        // Copy the spinner selections into the request values; a null selection keeps the previous
        // value, or the default.
        if (selectedOption != null) {
            this.selectedType = selectedOption.code;
        }
        if (selectedPlatform != null) {
            this.selectedPlatformId = selectedPlatform.value;
        }
        // selectedGroup must already be set, which populateGroups or onItemClick does before any
        // call here; page is sent as text.
        Call<ResponseBody> call = ApiClient.getInstance()
            .getApi()
            .getBettingRecords(
                selectedGroup.code,
                selectedPlatformId,
                selectedType,
                String.valueOf(page)
            );
        call.enqueue(new BaseCallback<ResponseBody>(getContext()) {
            @Override
            public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String errorBody, String parsedErrorMessage) {
                // An answer that arrives after the fragment is detached is dropped.
                if (getContext() == null) return;
                showLoading(false);
                // A null response picks the request-failure message, otherwise the server-error
                // message; BaseCallback receives it as the parsed message.
                String errorMessage = (response == null) ?
                    requireActivity().getResources().getString(R.string.betting_slips_fail) :
                    requireActivity().getResources().getString(R.string.betting_slips_server_error);
                super.handleError(call, t, response, errorBody, errorMessage);
            }
            @SuppressLint("NotifyDataSetChanged") @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden first, so the scroll check may request the next page once this answer is
                // handled.
                showLoading(false);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.has("results")) {
                        JSONObject jsonObject = json.optJSONObject("results");
                        if (jsonObject != null) {
                            durationsJson = jsonObject.optJSONObject("filter_durations");
                            platformsFilter = jsonObject.optJSONObject("filter_platforms");
                            // Filters go first: on the first answer this sets selectedOption, so
                            // the bet slips of that same answer are shown.
                            populateFilters(BettingRecordFragment.this);
                            // With no time options at all selectedOption stays null, and no slips
                            // are shown nor is page advanced.
                            if (selectedOption != null) {
                                groupsResult = jsonObject.optJSONObject("groups");
                                // populateBetSlips sets page to the server's current_page, so page
                                // ends one past it: current_page 2 of total_pages 3 gives page 3,
                                // which the scroll check still allows; after page 3 it is 4 and
                                // loading stops.
                                populateBetSlips(BettingRecordFragment.this);
                                // Increase page number after successful load
                                page = page + 1;
                            }
                        }
                    }
                } catch (Exception ex) {
                    showLoading(false);
                    // Parse failures, including a missing or non-JSON body, are shown as a toast
                    // with the exception's message.
                    AppUtils.getInstance().showToast(getContext(), false, ex.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Each spinner is built only while it has no adapter, so later responses never reset what the
     * user has picked. The first option is selected by default, and the server's "selected" value
     * moves the spinner, and the selection the requests use, when it is present.
     */
    public static void populateFilters(BettingRecordFragment fragment) {
        if (fragment.binding.betTimeSpinner.getAdapter() == null) {
            // A missing or empty options array leaves the spinner without an adapter, so the next
            // answer tries again.
            fragment.optionsJson = fragment.durationsJson.optJSONArray("options");
            fragment.options = new ArrayList<>();
            if (fragment.optionsJson != null && fragment.optionsJson.length() > 0) {
                fragment.options = FilterOption.parseList(fragment.optionsJson);
                fragment.selectedOptionValue = fragment.durationsJson.optString("selected", "");
                fragment.selectedOption = fragment.options.get(0);
                ArrayAdapter<FilterOption> adapter = new ArrayAdapter<FilterOption>(
                    fragment.binding.getRoot().getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.options);
                fragment.binding.betTimeSpinner.setAdapter(adapter);
                // A value of "null" as text counts as absent.
                if ( !TextUtils.isEmpty(fragment.selectedOptionValue) && !fragment.selectedOptionValue.equalsIgnoreCase("null") ) {
                    fragment.binding.betTimeSpinner.setSelection(FilterOption.indexOfCode(fragment.selectedOptionValue, fragment.options));
                    // Read the choice back from the spinner so selectedOption matches what it
                    // shows.
                    if (fragment.binding.betTimeSpinner.getSelectedItem() != null)
                        fragment.selectedOption = (FilterOption) fragment.binding.betTimeSpinner.getSelectedItem();
                }
            }
        }
        // Same pattern for platforms, built by hand from objects with id and value keys;
        // non-object entries are skipped.
        if (fragment.binding.platformSpinner.getAdapter() == null) {
            fragment.platformsJson = fragment.platformsFilter.optJSONArray("options");
            fragment.platforms = new ArrayList<>();
            if (fragment.platformsJson != null && fragment.platformsJson.length() > 0) {
                ArrayList<WalletOption> list = new ArrayList<>(fragment.platformsJson.length());
                for (int i = 0; i < fragment.platformsJson.length(); i++) {
                    JSONObject object = fragment.platformsJson.optJSONObject(i);
                    if (object != null) {
                        WalletOption option = new WalletOption();
                        // The id goes into value, which is what requests send; the server's value
                        // text is the label shown.
                        option.value = object.optString("id", "");
                        option.label = object.optString("value", "");
                        list.add(option);
                    }
                }
                fragment.platforms = list;
                fragment.selectedPlatformValue = fragment.platformsFilter.optString("selected", "");
                fragment.selectedPlatform = fragment.platforms.get(0);
                ArrayAdapter<WalletOption> adapter = new ArrayAdapter<WalletOption>(
                    fragment.binding.getRoot().getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.platforms);
                fragment.binding.platformSpinner.setAdapter(adapter);
                if ( !TextUtils.isEmpty(fragment.selectedPlatformValue) && !fragment.selectedPlatformValue.equalsIgnoreCase("null") ) {
                    // Position of the platform whose id matches the preselected value, or -1
                    int index = -1;
                    for (WalletOption option : fragment.platforms) {
                        if (option.value.equals(fragment.selectedPlatformValue)) {
                            index = fragment.platforms.indexOf(option);
                            break;
                        }
                    }
                    fragment.binding.platformSpinner.setSelection(index);
                    // Without a match selectedPlatform stays the first platform.
                    if (index >= 0) fragment.selectedPlatform = fragment.platforms.get(index);
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void populateBetSlips(BettingRecordFragment fragment) {
        // No groups object in the answer leaves the list and total unchanged.
        if (fragment.groupsResult != null) {
            fragment.betSlipsResult = fragment.groupsResult.optJSONObject("betslips");
            fragment.betSlipsJson = fragment.betSlipsResult.optJSONArray("data");
            fragment.paginationResult = fragment.betSlipsResult.optJSONObject("pagination");
            // optInt gives 0 for a missing key; page is overwritten here by the server's current
            // page, which loadBettingRecords then advances.
            fragment.totalPages = fragment.paginationResult.optInt("total_pages");
            fragment.page = fragment.paginationResult.optInt("current_page");
            if (fragment.betSlipsJson != null && fragment.betSlipsJson.length() > 0) {
                // Page 1 replaces the list with a new adapter; later pages are appended to
                // betSlips, and only when an adapter already exists.
                if(fragment.page == 1) {
                    fragment.betSlips = BetRecord.parseList(fragment.betSlipsJson);
                    fragment.betSlipAdapter =  new BettingRecordAdapter(fragment.binding.getRoot().getContext(), fragment.betSlips);
                    fragment.binding.bettingRecordLV.setAdapter(fragment.betSlipAdapter);
                    fragment.betSlipsJson = new JSONArray();
                } else {
                    if (fragment.betSlipAdapter != null) {
                        ArrayList <BetRecord> betSlipsData = BetRecord.parseList(fragment.betSlipsJson);
                        for (BetRecord data : betSlipsData) {
                            fragment.betSlips.add(data);
                        }
                        fragment.betSlipAdapter.items = fragment.betSlips;
                        fragment.betSlipAdapter.notifyDataSetChanged();
                        fragment.betSlipsJson = new JSONArray();
                    }
                }
            } else {
                // An empty page clears the list only when it is page 1 of 1; otherwise the rows
                // already shown stay.
                if ( fragment.page == 1 && fragment.totalPages == 1 ) {
                    // Clear Items
                    fragment.betSlipsJson = new JSONArray();
                    fragment.betSlips = BetRecord.parseList(fragment.betSlipsJson);
                    fragment.betSlipAdapter = new BettingRecordAdapter(fragment.binding.getRoot().getContext(), fragment.betSlips);
                    fragment.binding.bettingRecordLV.setAdapter(fragment.betSlipAdapter);
                    fragment.betSlipsJson = new JSONArray();
                }
            }
            // The total valid stake label is refreshed on each answer with groups, blank when the
            // key is missing.
            fragment.binding.totalValidStakeAmount.setText(fragment.groupsResult.optString("total_valid_stake", ""));
        }
    }

    public static void populateGroups(BettingRecordFragment fragment) {
        // Tabs are built once; later calls do nothing, and no records load starts from here.
        if (fragment.binding.topMenuLV.getAdapter() == null) {
            fragment.groups = TopMenuItem.fromJsonArray(fragment.groupsJson);
            fragment.binding.topMenuLV.setLayoutManager(new LinearLayoutManager(fragment.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
            TopMenuAdapter adapter = new TopMenuAdapter(
                fragment.binding.getRoot().getContext(), fragment.groups, fragment);
            fragment.binding.topMenuLV.setAdapter(adapter);
            // groups must hold at least one entry; the first matches selectedGroupIndex 0.
            fragment.selectedGroup = fragment.groups.get(0);
            fragment.loadBettingRecords(false);
        }

    }

}
