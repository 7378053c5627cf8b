/*
 * Shows an affiliate's payout history, split into groups and filtered by a date period.
 * fetchPayouts asks the API for payouts for the current periodParam and hands a successful
 * "results" object to populatePayouts. On the first response, populatePayouts builds the group
 * menu and the period spinner. On every response it reads the group at selectedIndex and calls
 * filterPayouts to fill the list. Picking a spinner period refetches, and picking a group re-reads
 * the stored JSON without a network call. Fields are public and shared by the static populate
 * method, the callbacks and the menu listener.
 */
package app.affiliate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.ui.binding.PayoutFragmentBinding;
import app.model.FilterOption;
import app.net.ApiClient;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;
import com.live.jim.R;

import errors.reporting.CrashLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayoutFragment extends BaseFragment implements TopMenuAdapter.OnMenuItemClickListener {

    /**
     * Rows of the selected group; filterPayouts only appends, so every caller first replaces this
     * with a new empty list to avoid repeating rows.
     */
    public ArrayList<PayoutRecord> payouts;
    public PayoutFragmentBinding binding;
    public ArrayList<TopMenuItem> groups;
    /**
     * Index into both groupsArray and groups of the highlighted group; it survives refetches, so
     * changing the period keeps showing the same group position.
     */
    public int selectedIndex = 0;

    // vars: date filter
    public FilterOption selectedOption;
    public JSONObject filterDurations;
    public JSONArray payoutsArray;
    public JSONArray optionsArray;
    public ArrayList<FilterOption> filterOptions;

    /**
     * Period code sent to the server and set from the spinner; while it is empty, filterPayouts
     * builds no rows.
     */
    public String periodParam = "";
    /**
     * The period the server marks as its default in filter_durations, used only to preselect the
     * spinner.
     */
    public String selectedPeriod = "";

    public JSONArray groupsArray;
    /**
     * The "results" object of the last successful response, read by populatePayouts.
     */
    public JSONObject rootJson;
    public JSONObject selectedGroupJson;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_affiliate_payout, viewGroup, false);

        // bind data
        binding = PayoutFragmentBinding.bind(rootView);
        // Stays empty until the first response replaces it with the parsed group menu items.
        groups = new ArrayList<>();

        // load data
        fetchPayouts();

        // date filter - duration
        binding.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position lines up with filterOptions because the spinner's adapter is built
                // from that same list.
                selectedOption = filterOptions.get(position);
                periodParam = selectedOption.code;

                // reload the list for the selected period
                fetchPayouts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.dropdownIcon.setOnClickListener(new ProxyClickListener(this));

        // currency
        try {
            // The stored user object is parsed for its currency; if it is not valid JSON, the
            // label keeps its layout text.
            JSONObject userObj = new JSONObject(PreferenceStore.getInstance().getUserObject(requireContext()));
            binding.totalCommCurrency.setText(userObj.optString("currency", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return binding.rootLayout;
    }

    public final void fetchPayouts(){
        // Both callbacks below turn the loading indicator off, whatever the outcome.
        showLoading(Boolean.TRUE);

        Call<ResponseBody> call =  ApiClient.getInstance().getApi().getAffiliatePayout(periodParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoading(Boolean.FALSE);

                try {
                    int code = response.code();
                    // Only 200 to 203 count as success; any other status goes to the HTTP error
                    // display with the error body.
                    if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED || code == HttpURLConnection.HTTP_ACCEPTED || code == HttpURLConnection.HTTP_NOT_AUTHORITATIVE) {
                        // A missing body or invalid JSON throws here and lands in the catch below.
                        JSONObject responseJson = new JSONObject(response.body().string());

                        if (responseJson.has("results")) {
                            rootJson = responseJson.optJSONObject("results");
                            if (rootJson != null) {
                                // Reached only when "results" is a JSON object; any other value is
                                // ignored without a message.
                                populatePayouts(PayoutFragment.this);
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(requireContext(), response.errorBody(), code, getActivity().getResources().getString(R.string.affiliate_payout_server_error));
                    }

                } catch (Exception e) {
                    // Any exception in parsing or populating shows the server-error text followed
                    // by the exception message and is also sent to the crash logger.
                    AppUtils.getInstance().showToast(requireContext(), Boolean.FALSE, getActivity().getResources().getString(R.string.affiliate_payout_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoading(Boolean.FALSE);

                // Called on transport failures such as no connection, where no HTTP status exists.
                AppUtils.getInstance().showFailure(getActivity().getResources().getString(R.string.affiliate_payout_fail), requireContext(), t);
            }
        });
    }

    /**
     * Copies the response into the fragment's fields and builds the UI. It is static and takes the
     * fragment explicitly. The menu and spinner adapters are created only while absent, so later
     * responses reuse them and keep the user's choices.
     */
    public static void populatePayouts(PayoutFragment fragment){
        fragment.filterDurations = fragment.rootJson.optJSONObject("filter_durations");
        fragment.groupsArray = fragment.rootJson.optJSONArray("group");

        fragment.payouts = new ArrayList<>();

        // group
        JSONArray tempGroups = new JSONArray();
        // Builds one {"name": ...} object per group, a missing name becoming "", for the menu
        // items; three groups give three menu entries.
        for(int i = 0 ; i < fragment.groupsArray.length() ; i++){
            fragment.selectedGroupJson = fragment.groupsArray.optJSONObject(i);

            try {
                JSONObject groupObj = new JSONObject();
                groupObj.put("name", fragment.selectedGroupJson.optString("name", ""));
                tempGroups.put(groupObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the first response creates the menu; later responses leave groups and their
        // selected flags as they are.
        if(fragment.binding.topMenuList.getAdapter() == null){
            fragment.groups = TopMenuItem.fromJsonArray(tempGroups);

            // group selection menu
            fragment.binding.topMenuList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
            TopMenuAdapter adapter = new TopMenuAdapter(fragment.binding.rootLayout.getContext(),fragment.groups,fragment);
            fragment.binding.topMenuList.setAdapter(adapter);
        }

        // date filter options
        if(fragment.binding.dateSpinner.getAdapter() == null) {
            fragment.optionsArray = fragment.filterDurations.optJSONArray("options");
            // With no options, the spinner stays without an adapter, so the next response tries
            // again.
            if (fragment.optionsArray != null && fragment.optionsArray.length() > 0) {
                fragment.filterOptions = FilterOption.parseList(fragment.optionsArray);
                fragment.selectedPeriod = fragment.filterDurations.optString("selected", "");
                ArrayAdapter dropdownAdapter = new ArrayAdapter(fragment.binding.rootLayout.getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.filterOptions);
                fragment.binding.dateSpinner.setAdapter(dropdownAdapter);
                // Skips both an empty value and the literal text "null"; otherwise it moves the
                // spinner to the index FilterOption.indexOfCode returns for that code.
                if (!TextUtils.isEmpty(fragment.selectedPeriod) && !fragment.selectedPeriod.equalsIgnoreCase("null")) {
                    fragment.binding.dateSpinner.setSelection(FilterOption.indexOfCode(fragment.selectedPeriod, fragment.filterOptions));
                }
            }
        }

        // selected group
        fragment.selectedGroupJson = fragment.groupsArray.optJSONObject(fragment.selectedIndex);
        String totalComm = fragment.selectedGroupJson.optString("total_commission", "");
        fragment.binding.totalCommValue.setText(totalComm);

        fragment.payoutsArray = fragment.selectedGroupJson.optJSONArray("payouts");

        // payouts details
        fragment.filterPayouts();
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // The old index is kept so its menu item can be cleared before the new one is marked.
        int tempIdx = selectedIndex;
        selectedIndex = position;
        groups.get(tempIdx).selected = false;
        groups.get(position).selected = true;
        // Fresh list, because filterPayouts appends.
        payouts = new ArrayList<>();

        // selected group
        selectedGroupJson = groupsArray.optJSONObject(position);
        String totalComm = selectedGroupJson.optString("total_commission", "");
        binding.totalCommValue.setText(totalComm);
        payoutsArray = selectedGroupJson.optJSONArray("payouts");

        // payouts details
        filterPayouts();
    }

    /**
     * Turns payoutsArray into PayoutRecord rows and shows them through a new adapter. Nothing
     * happens while periodParam is empty, so the list appears once a period code is set.
     */
    public final void filterPayouts(){
        if(!TextUtils.isEmpty(periodParam)) {
            for (int i = 0; i < payoutsArray.length(); i++) {
                JSONObject internalObj;
                internalObj = payoutsArray.optJSONObject(i);
                // Missing fields become empty strings, so every row has four non-null texts.
                payouts.add(new PayoutRecord(internalObj.optString("date", ""), internalObj.optString("valid_stake", ""), internalObj.optString("rate", ""), internalObj.optString("commission_amount", "")));
            }
            // update list view
            AffiliatePayoutAdapter cAdapter = new AffiliatePayoutAdapter(binding.rootLayout.getContext(), payouts);
            binding.payoutList.setAdapter(cAdapter);
        }
    }
}
