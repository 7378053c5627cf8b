/*
 * Shows commission transactions filtered by a duration and a type chosen in two spinners.
 * loadTransactions sends the current durationValue and typeValue to the server. A successful
 * answer goes to updateFilters, which fills each spinner once from the filter options, applies the
 * server's selected value and lists the transactions. A spinner selection stores the chosen code
 * and calls loadTransactions again, so requests can overlap. latestCall lets the response callback
 * ignore successful answers to every request but the newest.
 */
package app.affiliate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.model.FilterOption;
import app.model.StatusOption;
import app.net.ApiClient;
import app.ui.binding.CommissionTransactionBinding;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionTransactionFragment  extends BaseFragment {
    public CommissionTransactionBinding binding;
    public JSONObject filterDurations;
    public JSONObject filterTypes;
    /**
     * Empty until the duration spinner reports a selection; while it is empty, updateFilters lists
     * no transactions.
     */
    public String durationValue = "";
    public String typeValue = "";
    /**
     * Replaced on every answer by updateFilters; the spinner listener uses the selected position
     * as an index into it.
     */
    public ArrayList<FilterOption> durationOptions;
    public FilterOption selectedDuration;

    public ArrayList<StatusOption> typeOptions;
    public StatusOption selectedType;
    public ArrayList<Transaction> transactions;
    /** The latest transactions request; the answer to an earlier one is dropped. */
    public Call<ResponseBody> latestCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commission_txn, container, false);
        binding = CommissionTransactionBinding.bind(rootView);
        // The first request goes out with both filters as empty strings.
        loadTransactions();
        binding.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected, long _id) {
                // The spinner position is used as an index into durationOptions, the list parsed
                // from the latest answer.
                selectedDuration = durationOptions.get(selected);
                durationValue = selectedDuration.code;
                loadTransactions();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected, long _id) {
                selectedType = typeOptions.get(selected);
                typeValue = selectedType.code;
                loadTransactions();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        binding.dropdownIV1.setOnClickListener(new ForwardClickListener(this));
        binding.dropdownIV2.setOnClickListener(new TypeSpinnerClickListener(this));
        return binding.rootLayout;
    }

    public final void loadTransactions() {
        showLoading(true);
        // Each filter change starts a new request; only the answer to the latest one is shown.
        latestCall = ApiClient.getInstance().getApi().getCommissionTransactions(durationValue, typeValue);
        latestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoading(false);
                AppUtils.getInstance().showFailure(getActivity().getResources().getString(R.string.commission_transaction_fail),
                        requireContext(), t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An answer to an older request returns here without changing the loading state,
                // which the newer request still controls; after two quick selections, only the
                // second answer is parsed.
                if (call != latestCall) return;
                showLoading(false);
                try {
                    int httpCode = response.code();
                    // Only 200 to 203 are parsed; other codes show an HTTP error built from the
                    // error body.
                    if (httpCode == 200 || httpCode == 201 || httpCode == 202 || httpCode == 203) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if(jsonObject.has("results")) {
                            JSONObject results = jsonObject.optJSONObject("results");
                            if(results != null) {
                                updateFilters(CommissionTransactionFragment.this, results);
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(requireContext(), response.errorBody(), httpCode,
                                getActivity().getResources().getString(R.string.commission_transaction_server_error));
                    }
                } catch (Exception e) {
                    // Covers an unreadable body, bad JSON and errors thrown while updateFilters
                    // binds the views; the exception text follows the server error message.
                    AppUtils.getInstance().showToast(requireContext(), false,
                            getActivity().getResources().getString(R.string.commission_transaction_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }
        });
    }

    /**
     * Called with the results object of each successful answer. It reads filter_durations,
     * filter_type and commission_transactions from that object. A missing filter_durations or
     * filter_type object throws, and the caller's catch block reports it.
     */
    public static void updateFilters(CommissionTransactionFragment fragment, JSONObject results) {
        // data for filter spinners
        fragment.filterDurations = results.optJSONObject("filter_durations");
        JSONArray durations = fragment.filterDurations.optJSONArray("options");
        fragment.filterTypes = results.optJSONObject("filter_type");
        JSONArray filterTypes = fragment.filterTypes.optJSONArray("options");
        JSONArray commTransactions = results.optJSONArray("commission_transactions");
        fragment.transactions = new ArrayList<>();
        // Update the Spinner with new data
        fragment.durationOptions = FilterOption.parseList(durations);
        ArrayAdapter<FilterOption> durationAdapter = new ArrayAdapter<>(fragment.binding.rootLayout.getContext(),
                R.layout.dropdown_item, R.id.dropdownTV, fragment.durationOptions);
        // The spinner adapter is set only once; later answers refresh durationOptions but leave
        // the spinner showing the first list.
        if(fragment.binding.dateSpinner.getAdapter() == null) {
            // Once per adapter init
            fragment.binding.dateSpinner.setAdapter(durationAdapter);
            String durationValue = fragment.filterDurations.optString("selected", "");
            // A selected value that is empty, or is the text null in any letter case, leaves the
            // spinner on its default position.
            if(!TextUtils.isEmpty(durationValue) && !durationValue.equalsIgnoreCase("null")) {
                fragment.binding.dateSpinner.setSelection(FilterOption.indexOfCode(durationValue, fragment.durationOptions));
            }
        }
        fragment.typeOptions = StatusOption.parseList(filterTypes);
        ArrayAdapter<StatusOption> typeAdapter = new ArrayAdapter<>(fragment.binding.rootLayout.getContext(),
                R.layout.dropdown_item, R.id.dropdownTV, fragment.typeOptions);
        if(fragment.binding.typeSpinner.getAdapter() == null) {
            // Once per adapter init
            fragment.binding.typeSpinner.setAdapter(typeAdapter);
            String typeValue = fragment.filterTypes.optString("selected", "");
            if(!TextUtils.isEmpty(typeValue) && !typeValue.equalsIgnoreCase("null")) {
                fragment.binding.typeSpinner.setSelection(StatusOption.indexOfCode(typeValue, fragment.typeOptions));
            }
        }
        // This checks the fragment's durationValue, which a spinner selection sets, not the
        // selected value in this answer. The first answer after opening therefore leaves the list
        // empty, because durationValue is still empty.
        if (!TextUtils.isEmpty(fragment.durationValue)) {
            for (int i = 0; i < commTransactions.length(); i++) {
                JSONObject jsonObject = commTransactions.optJSONObject(i);
                fragment.transactions.add(new Transaction(
                        jsonObject.optString("trx_date", ""),
                        jsonObject.optString("code", ""),
                        jsonObject.optString("type", ""),
                        jsonObject.optString("amount", "")));
            }
            // A new adapter replaces the list each time, so rows from the previous filter are
            // gone.
            CommissionTxnAdapter adapter = new CommissionTxnAdapter(fragment.binding.rootLayout.getContext(),
                    fragment.transactions);
            fragment.binding.listView.setAdapter(adapter);
        }
    }
}
