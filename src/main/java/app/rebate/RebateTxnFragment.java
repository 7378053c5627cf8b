/*
 * Lists rebate transactions filtered by a duration and a type chosen in two spinners.
 * loadTransactions requests the list using the current duration and type codes. A response with a
 * results object is stored in responseJson and passed to populateFilters, which fills the spinners
 * on the first usable response and then shows the rows. Picking a spinner item stores that
 * option's code and calls loadTransactions again, so each selection causes a new request.
 * onViewCreated starts the first load with both codes empty.
 */
package app.rebate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.FilterPanelBinding;
import app.model.FilterOption;
import app.model.StatusOption;
import app.net.ApiClient;
import app.net.BaseCallback;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RebateTxnFragment extends BaseFragment {
    public FilterPanelBinding binding;
    public JSONObject responseJson;
    public JSONObject typeFilterJson;
    public JSONObject durationFilterJson;
    public JSONArray typeArray;
    public JSONArray durationArray;
    public JSONArray txnArray;
    public ArrayList<StatusOption> typeOptions;
    public ArrayList<FilterOption> durationOptions;
    public ArrayList<RebateTxn> transactions;
    public StatusOption selectedType;
    public FilterOption selectedDuration;
    /**
     * These codes are sent to the server. They stay empty until a spinner item is chosen, so the
     * first request carries empty filters.
     */
    public String selectedDurationValue = "";
    public String selectedTypeValue = "";
    /**
     * Keys the server marks as selected; they are used only to set each spinner's initial
     * position.
     */
    public String selectedDurationKey = "";
    public String selectedTypeKey = "";

    public RebateTxnFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding and the spinner listeners already exist when the
        // response arrives.
        loadTransactions();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterPanelBinding.inflate(inflater, container, false);
        binding.spinnerOne.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes durationOptions because the spinner's adapter was built from
                // that same list.
                selectedDuration = durationOptions.get(position);
                selectedDurationValue = selectedDuration.code;
                // Each choice triggers a reload. The new response keeps the existing spinner
                // adapters and only refreshes the rows.
                loadTransactions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spinnerTwo.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes typeOptions, the list the type spinner's adapter was built
                // from.
                selectedType = typeOptions.get(position);
                selectedTypeValue = selectedType.code;
                loadTransactions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return binding.getRoot();
    }

    // Fills the filter spinners once and shows the loaded transactions
    public static void populateFilters(RebateTxnFragment fragment) {
        fragment.durationFilterJson = fragment.responseJson.optJSONObject("filter_durations");
        fragment.typeFilterJson = fragment.responseJson.optJSONObject("filter_type");
        // Adapters are set only while a spinner has none, so later responses never rebuild the
        // options or reset the selection.
        if (fragment.binding.spinnerOne.getAdapter() == null) {
            fragment.durationArray = fragment.durationFilterJson.optJSONArray("options");
            // If the options are missing or empty, the spinner stays without an adapter and the
            // next response tries again.
            if (fragment.durationArray != null && fragment.durationArray.length() > 0) {
                fragment.durationOptions = FilterOption.parseList(fragment.durationArray);
                fragment.selectedDurationKey = fragment.durationFilterJson.optString("selected", "");
                ArrayAdapter<FilterOption> durationAdapter = new ArrayAdapter<>(fragment.binding.getRoot().getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.durationOptions);
                fragment.binding.spinnerOne.setAdapter(durationAdapter);
                // Empty text and the literal string "null" both count as no preselection; then
                // setSelection is skipped and the spinner stays on its first item.
                if (!TextUtils.isEmpty(fragment.selectedDurationKey) && !fragment.selectedDurationKey.equalsIgnoreCase("null")) {
                    fragment.binding.spinnerOne.setSelection(FilterOption.indexOfCode(fragment.selectedDurationKey, fragment.durationOptions));
                }
            }
        }
        if (fragment.binding.spinnerTwo.getAdapter() == null) {
            fragment.typeArray = fragment.typeFilterJson.optJSONArray("options");
            if (fragment.typeArray != null && fragment.typeArray.length() > 0) {
                fragment.typeOptions = StatusOption.parseList(fragment.typeArray);
                fragment.selectedTypeKey = fragment.typeFilterJson.optString("selected", "");
                ArrayAdapter<StatusOption> typeAdapter = new ArrayAdapter<>(fragment.binding.getRoot().getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.typeOptions);
                fragment.binding.spinnerTwo.setAdapter(typeAdapter);
                if (!TextUtils.isEmpty(fragment.selectedTypeKey) && !fragment.selectedTypeKey.equalsIgnoreCase("null")) {
                    fragment.binding.spinnerTwo.setSelection(StatusOption.indexOfCode(fragment.selectedTypeKey, fragment.typeOptions));
                }
            }
        }
        // optJSONArray yields null when rebate_transactions is absent or not an array, which skips
        // the rows below.
        fragment.txnArray = fragment.responseJson.optJSONArray("rebate_transactions");

        // Rows are shown only once a duration has been chosen. An empty result empties the list.
        if (fragment.txnArray != null && !TextUtils.isEmpty(fragment.selectedDurationValue)) {
            // Example: the first load sends empty codes, so its rows are skipped. Once a spinner
            // choice sets a duration code, the rows from the reload are shown.
            fragment.transactions = new ArrayList<>();
            for (int i = 0; i < fragment.txnArray.length(); i++) {
                JSONObject txnJson = fragment.txnArray.optJSONObject(i);
                // optString turns missing keys into empty strings, so an incomplete transaction
                // still yields a row.
                fragment.transactions.add(new RebateTxn(txnJson.optString("trx_date"), txnJson.optString("code"), txnJson.optString("type"), txnJson.optString("amount")));
            }
            RebateTxnAdapter adapter = new RebateTxnAdapter(fragment.binding.getRoot().getContext(), fragment.transactions);
            fragment.binding.listView.setAdapter(adapter);
        }
    }

    public final void loadTransactions() {
        // The loading indicator is cleared again in both onSuccess and handleError.
        showLoading(true);
        // The current codes are read at call time, so a selection made just before is included in
        // this request.
        ApiClient.getInstance().getApi()
            .getRebateTransactions(selectedDurationValue, selectedTypeValue)
            .enqueue(new BaseCallback<ResponseBody>(requireContext()) {
                @Override
                public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    showLoading(false);
                    try {
                        // Only a "results" object in the body is used. Parse failures show the
                        // exception's message and are passed to CrashLogger.logException.
                        JSONObject ceoJson = new JSONObject(response.body().string());
                        // A body without results, or whose results is not an object, leaves the
                        // filters and rows as they were.
                        if (ceoJson.has("results")) {
                            responseJson = ceoJson.optJSONObject("results");
                            if (responseJson != null) {
                                populateFilters(RebateTxnFragment.this);
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.getInstance().showToast(requireContext(), false, e.getLocalizedMessage());
                        CrashLogger.logException(e);
                    }
                }

                @Override
                public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String serverMessage, String localMessage) {
                    showLoading(false);

                    // The incoming localMessage is replaced. A null response uses the fail text,
                    // and any received response uses the server-error text; the base handling then
                    // runs with that text.
                    localMessage = response == null ?
                        getActivity().getResources().getString(R.string.rebate_transaction_fail) :
                        getActivity().getResources().getString(R.string.rebate_transaction_server_error);
                    super.handleError(call, t, response, serverMessage, localMessage);
                }
            });
    }
}
