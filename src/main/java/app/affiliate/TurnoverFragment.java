/*
 * Shows affiliate commission turnover per referred user for a date period and lets the user search
 * it by username. fetchTurnover requests data for periodParam and passes a successful "results"
 * object to populateTurnover. That method builds the period spinner on the first response and
 * rebuilds the turnovers list. A spinner pick sets periodParam and refetches. The keyboard search
 * action or the search icon calls filterTurnover, which filters turnovers locally without a
 * request.
 */
package app.affiliate;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.ui.binding.ListFormBinding;
import app.model.FilterOption;
import app.net.ApiClient;
import com.live.jim.R;

import errors.reporting.CrashLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TurnoverFragment extends BaseFragment {

    public ListFormBinding binding;

    /**
     * Rebuilt on every populate call, so a search only ever sees the rows of the last response
     * (none before a response has arrived).
     */
    public ArrayList<TurnoverRecord> turnovers = new ArrayList<>();
    /**
     * Options in spinner order, set on the first response that carries any; the spinner position
     * indexes this list.
     */
    public ArrayList<FilterOption> filterOptions;

    // vars: date filter
    public FilterOption selectedOption;
    public JSONObject filterDurations;
    public JSONArray optionsArray;

    /**
     * Period code sent to the server, taken from the spinner; while empty, populateTurnover shows
     * no rows.
     */
    public String periodParam = "";
    public String selectedPeriod = "";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_turnover,viewGroup,false);

        binding = ListFormBinding.bind(rootView);

        // load data
        fetchTurnover();

        // text box
        binding.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs the filter; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    filterTurnover();
                    return true;
                }
                return false;
            }
        });

        // date filter - duration
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedOption = filterOptions.get(position);
                periodParam = selectedOption.code;

                // reload the list for the selected period
                fetchTurnover();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.leftIcon.setOnClickListener(new SpinnerClickListener(this));
        binding.rightIcon.setOnClickListener(new SearchClickListener(this));

        return binding.rootLayout;
    }

    /**
     * Static, taking the fragment explicitly: stores the filter data, creates the spinner adapter
     * only while none exists so later responses keep the selection, then rebuilds turnovers and
     * the list.
     */
    public static void populateTurnover(TurnoverFragment fragment,JSONObject resultsObj){
        fragment.filterDurations = resultsObj.optJSONObject("filter_durations");
        JSONArray commissionArray = resultsObj.optJSONArray("commission_turnover");

        fragment.turnovers = new ArrayList<>();

        // date filter options
        if(fragment.binding.spinner.getAdapter() == null) {
            fragment.optionsArray = fragment.filterDurations.optJSONArray("options");
            // With no options, the spinner keeps no adapter, so a later response can still set it
            // up.
            if (fragment.optionsArray != null && fragment.optionsArray.length() > 0) {
                fragment.filterOptions = FilterOption.parseList(fragment.optionsArray);
                fragment.selectedPeriod = fragment.filterDurations.optString("selected", "");
                ArrayAdapter dropdownAdapter = new ArrayAdapter(fragment.binding.rootLayout.getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.filterOptions);
                fragment.binding.spinner.setAdapter(dropdownAdapter);
                // An empty value or the literal text "null" means no default, so the spinner is
                // left at its first entry.
                if (!TextUtils.isEmpty(fragment.selectedPeriod) && !fragment.selectedPeriod.equalsIgnoreCase("null"))
                    fragment.binding.spinner.setSelection(FilterOption.indexOfCode(fragment.selectedPeriod,fragment.filterOptions));
            }
        }

        // Rows are built only once a period code has been set from the spinner.
        if(!TextUtils.isEmpty(fragment.periodParam)) {
            // commission turnover array
            for (int i = 0; i < commissionArray.length(); i++) {
                JSONObject internalObj = commissionArray.optJSONObject(i);
                // Missing fields become empty strings, so filterTurnover can lowercase username
                // without a null check.
                fragment.turnovers.add(new TurnoverRecord(internalObj.optString("code", ""), internalObj.optString("username", ""), internalObj.optString("valid_stake", ""), internalObj.optString("commission", "")));
            }

            // update list view
            TurnoverAdapter adapter = new TurnoverAdapter(fragment.binding.rootLayout.getContext(), fragment.turnovers);
            fragment.binding.listView.setAdapter(adapter);
        }
    }

    public final void fetchTurnover(){
        // Both callbacks hide the loading indicator again.
        showLoading(Boolean.TRUE);

        Call<ResponseBody> call =  ApiClient.getInstance().getApi().getAffiliateTurnover(periodParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoading(Boolean.FALSE);
                try {
                    int code = response.code();
                    // Statuses 200 to 203 are success; any other status is shown with its error
                    // body.
                    if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED || code == HttpURLConnection.HTTP_ACCEPTED || code == HttpURLConnection.HTTP_NOT_AUTHORITATIVE) {
                        // A null body or invalid JSON throws and reaches the catch below.
                        JSONObject responseJson = new JSONObject(response.body().string());

                        if (responseJson.has("results")) {
                            JSONObject resultsObj = responseJson.optJSONObject("results");
                            if (resultsObj != null) {
                                populateTurnover(TurnoverFragment.this, resultsObj);
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(requireContext(), response.errorBody(), code, getActivity().getResources().getString(R.string.affiliate_turnover_server_error));
                    }

                } catch (Exception e) {
                    // Any exception while parsing or populating is shown as the server-error text
                    // plus the exception message and logged.
                    AppUtils.getInstance().showToast(requireContext(), Boolean.FALSE, getActivity().getResources().getString(R.string.affiliate_turnover_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoading(Boolean.FALSE);

                // Transport failure, where no HTTP response arrived.
                AppUtils.getInstance().showFailure(getActivity().getResources().getString(R.string.affiliate_turnover_fail), requireContext(), t);
            }
        });
    }

    /**
     * Hides the keyboard, then shows the rows whose username contains the typed text, ignoring
     * case. An empty query matches every row. When nothing matches, a not-found toast appears and
     * the list keeps its earlier rows.
     */
    public final void filterTurnover(){
        binding.inputField.clearFocus();

        // hide soft keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);

        String substr = binding.inputField.getText().toString();
        ArrayList<TurnoverRecord> filteredList = new ArrayList<>();
        for (int i = 0; i < turnovers.size(); i++) {
            // Both sides are lowercased, so "Ann" matches "joANNa".
            if (turnovers.get(i).username.toLowerCase().contains(substr.toLowerCase()))
                filteredList.add(turnovers.get(i));
        }

        if (filteredList.size() > 0) {
            TurnoverAdapter cAdapter = new TurnoverAdapter(binding.rootLayout.getContext(), filteredList);
            binding.listView.setAdapter(cAdapter);
        }
        else {
            AppUtils.getInstance().showToast(requireContext(),Boolean.FALSE, requireContext().getString(R.string.user_not_found));
        }
    }
}
