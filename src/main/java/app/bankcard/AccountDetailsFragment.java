/*
 * Shows an account's transactions filtered by a duration chosen in a spinner, with both the
 * durations and the transactions coming from the account-details endpoint. onViewCreated starts
 * loadTransactions. Its first successful reply only fills the spinner through applyFilterDurations
 * and then requests again with the server's selected duration. showTransactions turns the reply to
 * that second request into list rows. Later user picks in the spinner set selectedOption and
 * request again. The fields carry the shared state between these steps: the parsed options, the
 * current option and the raw JSON of each reply.
 */
package app.bankcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.binding.AccountDetailsBinding;
import app.model.FilterOption;
import app.net.ApiClient;
import app.net.BaseCallback;

import com.live.jim.R;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AccountDetailsFragment extends BaseFragment {
    public AccountDetailsBinding binding;

    /**
     * Code of the duration the server marks as selected, read from filter_durations; it stays ""
     * when the reply carries none.
     */
    public String selectedValue = "";
    /**
     * Option whose code is sent with each request; it is null until the server names a selection
     * or the user picks one, and while it is null no transactions are shown.
     */
    public FilterOption selectedOption;
    /**
     * Options in spinner order, so a spinner position indexes straight into this list.
     */
    public ArrayList<FilterOption> options;
    public ArrayList<AccountTransaction> transactions;

    /**
     * Raw JSON from the latest replies: filterDurations and optionsJson come from the options
     * step, transactionsJson from the transactions step.
     */
    public JSONObject filterDurations;
    public JSONArray optionsJson;
    public JSONArray transactionsJson;

    /**
     * Counts spinner selection callbacks so that the one triggered by the initial setup of each
     * view is ignored.
     */
    public int selectionCount = 0;
    /**
     * The first successful reply for each view only supplies the filter options; the transactions
     * are then requested a second time.
     */
    public boolean firstLoad = true;

    public final void loadTransactions() {

        // With no option chosen yet an empty duration id is sent, which is what the first request
        // of each view uses.
        String accountDurationId = selectedOption != null ? selectedOption.code : "";

        ApiClient.getInstance().getApi().getAccountDetails(accountDurationId).enqueue(new BaseCallback<ResponseBody>(requireContext()) {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject reply = new JSONObject(response.body().string());
                    if (reply.has("results")) {
                        JSONObject results = reply.optJSONObject("results");
                        if (results != null) {
                            // Example: onViewCreated sends "", this reply fills the spinner with
                            // selected "7", and the recursive call sends "7"; returning here
                            // leaves the loading indicator up until that second reply arrives.
                            if (firstLoad) {
                                firstLoad = false;
                                applyFilterDurations(AccountDetailsFragment.this, results);
                                loadTransactions();
                                return;
                            } else {
                                showLoading(false);
                            }
                            // If the server named no selection and the user has picked none, the
                            // second reply still hides the loading indicator but leaves the list
                            // as it was.
                            if (selectedOption != null) {
                                transactionsJson = results.optJSONArray("wallet_trx");
                                showTransactions(AccountDetailsFragment.this);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or any failure while building the list, hides the
                    // indicator and shows the exception text as a toast.
                    showLoading(false);
                    AppUtils.getInstance().showToast(requireContext(), false, e.getLocalizedMessage());
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, final String code, String message) {
                showLoading(false);
                // A null response means no HTTP reply came back, so the failure text is used;
                // otherwise the server-error text replaces the message passed in before the base
                // class handles it.
                String err = response == null ? requireActivity().getResources().getString(R.string.account_details_fail) : requireActivity().getResources().getString(R.string.account_details_server_error);
                super.handleError(call, t, response, code, err);
            }
        });
    }

    /**
     * Stores filter_durations on every call but builds the spinner only once per view; when the
     * spinner already has an adapter, the user's current choice is kept and nothing else changes.
     */
    public static void applyFilterDurations(AccountDetailsFragment fragment, JSONObject payload) {
        fragment.filterDurations = payload.optJSONObject("filter_durations");

        if (fragment.binding.durationSpinner.getAdapter() == null) {
            fragment.optionsJson = fragment.filterDurations.optJSONArray("options");
            // With no options array, or an empty one, the spinner gets no adapter, so a later
            // reply tries again.
            if (fragment.optionsJson != null && fragment.optionsJson.length() > 0) {
                fragment.options = FilterOption.parseList(fragment.optionsJson);
                fragment.selectedValue = fragment.filterDurations.optString("selected", "");

                ArrayAdapter<FilterOption> adapter = new ArrayAdapter<>(fragment.binding.rootLayout.getContext(),
                        R.layout.dropdown_item, R.id.dropdownTV, fragment.options);
                fragment.binding.durationSpinner.setAdapter(adapter);

                // The literal text "null" in any letter case counts as no selection, as does "",
                // and selectedOption then stays unset.
                if (!TextUtils.isEmpty(fragment.selectedValue) && !fragment.selectedValue.equalsIgnoreCase("null")) {
                    // Both the spinner position and selectedOption follow the server's code;
                    // example: codes ["1","7","30"] with selected "7" give position 1 and the
                    // second option.
                    fragment.binding.durationSpinner.setSelection(FilterOption.indexOfCode(fragment.selectedValue, fragment.options));
                    for (int i = 0; i < fragment.options.size(); i++) {
                        if (fragment.options.get(i).code.equals(fragment.selectedValue))
                            fragment.selectedOption = fragment.options.get(i);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list from transactionsJson on each call and replaces the previous adapter;
     * entries that are not JSON objects are skipped and missing fields become empty strings.
     */
    public static void showTransactions(AccountDetailsFragment fragment) {
        fragment.transactions = new ArrayList<>(fragment.transactionsJson.length());

        for (int x = 0; x < fragment.transactionsJson.length(); x++) {
            JSONObject trx = fragment.transactionsJson.optJSONObject(x);
            if (trx != null) {
                AccountTransaction act = new AccountTransaction();
                act.date = trx.optString("trx_date", "");
                act.description = trx.optString("description", "");
                act.inAmount = trx.optString("in", "");
                act.outAmount = trx.optString("out", "");
                act.balance = trx.optString("balance", "");
                fragment.transactions.add(act);
            }
        }

        AccountDetailsAdapter adapter = new AccountDetailsAdapter(fragment.binding.rootLayout.getContext(), fragment.transactions);
        fragment.binding.accountDetailsList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details, container, false);
        // missingId always holds the id looked up next, so when a lookup returns null the chain
        // falls through to the throw below, which names that first missing view.
        int missingId = R.id.accountDetailsLV;
        ListView accountDetailsList = (ListView) view.findViewById(R.id.accountDetailsLV);
        if (accountDetailsList != null) {
            missingId = R.id.contentLVLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) view.findViewById(R.id.contentLVLayout);
            if (contentLayout != null) {
                missingId = R.id.dropdownIV1;
                ImageView dropdownIcon1 = (ImageView) view.findViewById(R.id.dropdownIV1);
                if (dropdownIcon1 != null) {
                    missingId = R.id.dropdownIV2;
                    ImageView dropdownIcon2 = (ImageView) view.findViewById(R.id.dropdownIV2);
                    if (dropdownIcon2 != null) {
                        missingId = R.id.headerLayout;
                        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.headerLayout);
                        if (headerLayout != null) {
                            missingId = R.id.spinnerLayout1;
                            LinearLayout spinnerLayout1 = (LinearLayout) view.findViewById(R.id.spinnerLayout1);
                            if (spinnerLayout1 != null) {
                                missingId = R.id.spinnerLayout2;
                                LinearLayout spinnerLayout2 = (LinearLayout) view.findViewById(R.id.spinnerLayout2);
                                if (spinnerLayout2 != null) {
                                    missingId = R.id.text1;
                                    TextView text1 = (TextView) view.findViewById(R.id.text1);
                                    if (text1 != null) {
                                        missingId = R.id.text2;
                                        TextView text2 = (TextView) view.findViewById(R.id.text2);
                                        if (text2 != null) {
                                            missingId = R.id.text3;
                                            TextView text3 = (TextView) view.findViewById(R.id.text3);
                                            if (text3 != null) {
                                                missingId = R.id.text4;
                                                TextView text4 = (TextView) view.findViewById(R.id.text4);
                                                if (text4 != null) {
                                                    missingId = R.id.text5;
                                                    TextView text5 = (TextView) view.findViewById(R.id.text5);
                                                    if (text5 != null) {
                                                        missingId = R.id.txnStatusSpinner;
                                                        Spinner statusSpinner = (Spinner) view.findViewById(R.id.txnStatusSpinner);
                                                        if (statusSpinner != null) {
                                                            missingId = R.id.txnStatusTitle;
                                                            TextView statusTitle = (TextView) view.findViewById(R.id.txnStatusTitle);
                                                            if (statusTitle != null) {
                                                                missingId = R.id.txnTimeSpinner;
                                                                Spinner timeSpinner = (Spinner) view.findViewById(R.id.txnTimeSpinner);
                                                                if (timeSpinner != null) {
                                                                    missingId = R.id.txnTimeTitle;
                                                                    TextView timeTitle = (TextView) view.findViewById(R.id.txnTimeTitle);
                                                                    if (timeTitle != null) {
                                                                        // Reached only when every view exists, so binding is
                                                                        // set before any listener or callback started from
                                                                        // here or from onViewCreated uses it.
                                                                        binding = new AccountDetailsBinding((ConstraintLayout) view,
                                                                                accountDetailsList, contentLayout, dropdownIcon1,
                                                                                dropdownIcon2, headerLayout, spinnerLayout1,
                                                                                spinnerLayout2, text1, text2, text3, text4, text5,
                                                                                statusSpinner, statusTitle, timeSpinner, timeTitle);

                                                                        // Tapping the first dropdown icon opens the duration
                                                                        // spinner through FilterClickListener.
                                                                        dropdownIcon1.setOnClickListener(new FilterClickListener(this));
                                                                        binding.durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                            @Override
                                                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                selectionCount++;
                                                                                // the first call comes from the initial selection, not from the user
                                                                                if (selectionCount > 1) {
                                                                                    // Example: after the setup call (count 1) the user
                                                                                    // picks position 2, the count becomes 2 and
                                                                                    // options.get(2) is requested; firstLoad is already
                                                                                    // false, so the reply goes straight to the list.
                                                                                    selectedOption = options.get(position);
                                                                                    showLoading(true);
                                                                                    loadTransactions();
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onNothingSelected(AdapterView<?> parent) {
                                                                            }
                                                                        });

                                                                        return binding.rootLayout;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup in the chain above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts the first of the two loads described at loadTransactions; a view created again
        // (its spinner has no adapter yet) starts over.
        firstLoad = true;
        // Reset together with firstLoad so that the setup selection callback of the new spinner is
        // ignored again.
        selectionCount = 0;
        showLoading(true);
        loadTransactions();
    }
}
