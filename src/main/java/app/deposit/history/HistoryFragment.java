/*
 * Shows one page of transaction history fetched from the server, with two filter spinners (date
 * range and status) and, when tabs are enabled, a horizontal row of four tabs that switch the kind
 * of history shown. onCreateView binds the views and picks the starting history type, onResume and
 * every tab or filter change call loadHistory, and a successful answer is stored in the public
 * fields before applyResponse turns those fields into spinner and list adapters. The spinners are
 * filled only while their adapter is null, so only the first answer after view creation or after a
 * tab change rebuilds them, while every answer rebuilds the list. historyType, durationValue and
 * statusId together make up the request, and selectionCount gates the spinner listeners so that
 * the callbacks following adapter setup do not trigger a reload. When isDeposit is set, the host
 * activity is cast to DepositActivity to end non-silent loading.
 */
package app.deposit.history;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.model.FilterOption;
import app.model.NamedItem;
import app.net.ApiClient;
import app.net.BaseCallback;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;
import app.ui.binding.HistoryBinding;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryFragment extends BaseFragment implements TopMenuAdapter.OnMenuItemClickListener
{
    /**
     * The "history" array from the latest successful answer; applyResponse reads it after
     * onSuccess has overwritten it.
     */
    public JSONArray historyArray;
    /**
     * The four tabs built in onCreateView; stays null when hasTabs is false.
     */
    public ArrayList<TopMenuItem> tabItems;
    /**
     * Tab whose type is being shown, passed to each new DepositHistoryAdapter; stays null when the
     * fragment has no tabs.
     */
    public TopMenuItem selectedTab;
    public boolean isWithdraw = false;
    public boolean isDeposit = false;
    public boolean hasTabs = false;
    /**
     * The "filter_durations" object from the latest answer; its "options" fill the date spinner
     * and its "selected" picks the starting row.
     */
    public JSONObject durationFilter;
    public JSONArray durationOptionsJson;
    public ArrayList<FilterOption> durationOptions;
    public FilterOption selectedDuration;
    /**
     * Date filter code sent with every request; empty until the user picks a date in the spinner.
     */
    public String durationValue = "";
    /**
     * The "filter_status" object from the latest answer; its "options" fill the status spinner and
     * its "selected" picks the starting row.
     */
    public JSONObject statusFilter;
    public JSONArray statusOptionsJson;
    /**
     * Same list the status spinner's adapter wraps, so a spinner position is also an index here.
     */
    public ArrayList<NamedItem> statusOptions;
    public NamedItem selectedStatus;
    /**
     * Status id sent with every request; empty until the user picks a status.
     */
    public String statusId = "";
    public HistoryBinding binding;
    /**
     * Raw "selected" value of the date filter; empty or the text "null" means no row is
     * preselected.
     */
    public String selectedDurationKey = "";
    public String selectedStatusKey = "";
    /**
     * History type sent as the first request argument; onCreateView sets it and onItemClick
     * changes it, and handleError picks its message from it.
     */
    public String historyType = "";
    /**
     * Index in tabItems of the tab that currently has its selected flag set; starts at 0 to match
     * the first tab being built as selected.
     */
    public int selectedTabIndex = 0;
    /**
     * Counts spinner selection callbacks since the last tab change, shared by both spinners; the
     * date listener acts only above 1 and the status listener only above 2.
     */
    public int selectionCount = 0;

    /** The fragment the system re-creates: its arguments give isDeposit, isWithdraw and hasTabs. */
    public HistoryFragment()
    {
    }

    /**
     * Keeps the three flags in fields for this instance and also in the arguments bundle, so an
     * instance the system re-creates through the empty constructor gets them back in onCreateView.
     * The array order is deposit, withdraw, tabs, and onCreateView reads it back by those indices,
     * so both places must change together.
     */
    public HistoryFragment(boolean isDeposit, boolean isWithdraw, boolean hasTabs)
    {
        this.isDeposit = isDeposit;
        this.isWithdraw = isWithdraw;
        this.hasTabs = hasTabs;
        // The bundle must be set first, because requireArguments throws IllegalStateException when
        // no arguments exist.
        setArguments(new Bundle());
        requireArguments().putBooleanArray("history_kind", new boolean[] {isDeposit, isWithdraw, hasTabs});
    }

    /**
     * Turns the fields stored by onSuccess into adapters on the fragment's views. Each spinner is
     * filled only when its adapter is null, which is true for the first answer after onCreateView
     * or after onItemClick cleared them; later answers from a filter change leave the spinners and
     * the user's choice as they are. The history list is rebuilt on every call. At the end,
     * loading is turned off on DepositActivity for a deposit fragment's non-silent load and on the
     * fragment itself in every other case, the same split loadHistory uses when it turns loading
     * on.
     */
    public static void applyResponse(HistoryFragment fragment, boolean isSilent)
    {
        if (fragment.binding.dateSpinner.getAdapter() == null)
        {
            // optJSONArray gives null when "options" is missing or not an array.
            fragment.durationOptionsJson = fragment.durationFilter.optJSONArray("options");
            // With no options the adapter stays null, so the next answer tries to fill the date
            // spinner again.
            if (fragment.durationOptionsJson != null && fragment.durationOptionsJson.length() > 0)
            {
                fragment.durationOptions = FilterOption.parseList(fragment.durationOptionsJson);
                // optString falls back to an empty string when "selected" is missing.
                fragment.selectedDurationKey = fragment.durationFilter.optString("selected", "");

                // The adapter shows the FilterOption objects through the dropdownTV text view of
                // the dropdown_item layout.
                ArrayAdapter<FilterOption> adapter = new ArrayAdapter<>(fragment.binding.rootView.getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.durationOptions);
                fragment.binding.dateSpinner.setAdapter(adapter);

                // An empty key or the text "null" in any letter case leaves the spinner on its
                // default first row.
                if (!TextUtils.isEmpty(fragment.selectedDurationKey) && !fragment.selectedDurationKey.equalsIgnoreCase("null"))
                {
                    // FilterOption.indexOfCode looks up the spinner position of the option whose
                    // code matches the server's selected key.
                    int index = FilterOption.indexOfCode(fragment.selectedDurationKey, fragment.durationOptions);
                    fragment.binding.dateSpinner.setSelection(index);
                }
            }
        }

        if (fragment.binding.statusSpinner.getAdapter() == null)
        {
            // Same handling as the date filter: a missing or empty options array leaves the
            // adapter null for a later retry.
            fragment.statusOptionsJson = fragment.statusFilter.optJSONArray("options");
            if (fragment.statusOptionsJson != null && fragment.statusOptionsJson.length() > 0)
            {
                // Each option object becomes a NamedItem whose note holds the "id" and whose name
                // holds the "value"; entries that are not JSON objects are skipped, so list
                // positions can differ from positions in the JSON array.
                JSONArray statusArray = fragment.statusOptionsJson;
                ArrayList<NamedItem> items = new ArrayList<>(statusArray.length());
                for (int i = 0; i < statusArray.length(); i++)
                {
                    JSONObject jo = statusArray.optJSONObject(i);
                    if (jo != null) {
                        NamedItem item = new NamedItem();
                        item.note = jo.optString("id", "");
                        item.name = jo.optString("value", "");
                        items.add(item);
                    }
                }
                fragment.statusOptions = items;
                // Read only after statusOptions is built, since the search below walks that list.
                fragment.selectedStatusKey = fragment.statusFilter.optString("selected", "");

                // The adapter wraps statusOptions itself, which keeps spinner positions equal to
                // list indices for the status listener's statusOptions.get(position).
                ArrayAdapter<NamedItem> adapter = new ArrayAdapter<>(fragment.binding.rootView.getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.statusOptions);
                fragment.binding.statusSpinner.setAdapter(adapter);

                // Same rule as the date filter: empty or "null" in any case means no preselected
                // row.
                if (!TextUtils.isEmpty(fragment.selectedStatusKey) && !fragment.selectedStatusKey.equalsIgnoreCase("null"))
                {
                    ArrayList<NamedItem> options = fragment.statusOptions;
                    String id = fragment.selectedStatusKey;
                        NamedItem item;
                        // Stays -1 when no option id matches, and that value goes to setSelection
                        // unchanged.
                        int index = -1;
                        // Finds the first option whose id equals the key exactly, in letter case
                        // too; for ids "1", "2", "3" and key "2" the loop stops on the second item
                        // and index becomes 1.
                        for (Iterator<NamedItem> iterator = options.iterator(); iterator.hasNext(); ) {
                            item = iterator.next();
                            if (item.note.equals(id)) {
                                index = options.indexOf(item);
                                break;
                            }
                        }
                    fragment.binding.statusSpinner.setSelection(index);
                }
            }
        }

        // Every answer rebuilds the rows from scratch, so the list always shows only the latest
        // answer.
        JSONArray historyArray = fragment.historyArray;
        ArrayList<DepositHistoryItem> items = new ArrayList<>(historyArray.length());
        for (int i = 0; i < historyArray.length(); i++)
        {
            JSONObject jo = historyArray.optJSONObject(i);
            // Non-object entries in the array are skipped and produce no row.
            if (jo != null) {
                DepositHistoryItem item = new DepositHistoryItem();
                // Each row takes every field the four history types can carry, the transfer and
                // promotion fields included; missing keys become empty strings, and "reason" is
                // read through AppUtils.getStringOrNull.
                item.column1 = jo.optString("trx_timestamp", "");
                item.column2 = jo.optString("transaction_id", "");
                item.column4 = jo.optString("amount", "");
                item.column3 = jo.optString("bank_code", "");
                item.column5 = jo.optString("status", "");
                item.column6 = AppUtils.getStringOrNull(jo, "reason");
                item.transferColumn3 = jo.optString("from", "");
                item.transferColumn4 = jo.optString("to", "");
                item.promoColumn3 = jo.optString("type", "");
                items.add(item);
            }
        }
        
        // A new adapter replaces the old one together with its rows, and it receives the current
        // selectedTab alongside the rows.
        DepositHistoryAdapter historyAdapter = new DepositHistoryAdapter(fragment.binding.rootView.getContext(), items, fragment.selectedTab);
        fragment.binding.historyLV.setAdapter(historyAdapter);

        // The cast assumes a deposit fragment is always hosted by DepositActivity; silent loads
        // are always ended on the fragment because the spinner listeners started them there.
        if (fragment.isDeposit && !isSilent)
            ((DepositActivity)fragment.getActivity()).setLoading(false);
        else
            fragment.showLoading(false);
    }

    /**
     * Reloads with the current type and filters each time the fragment resumes, as a non-silent
     * load.
     */
    @Override
    public void onResume() { super.onResume(); loadHistory(false); }

    /**
     * Switches the list to another history type. The counter is reset so the spinner callbacks
     * caused by the next refill are ignored again, the selected flags move from the old tab to the
     * new one, the header matching the type is shown, and both spinner adapters are cleared so
     * applyResponse rebuilds them from the next answer. durationValue and statusId are not reset,
     * so the previous filter values go along with the new tab's request.
     */
    @Override
    public void onItemClick(TopMenuItem tabItem, int position)
    {
        // Saved before the field is overwritten so the old tab can lose its flag; clicking the
        // current tab clears and then sets the same item, leaving it selected.
        int previousIndex = selectedTabIndex;
        selectionCount = 0;
        selectedTabIndex = position;
        tabItems.get(previousIndex).selected = false;
        tabItems.get(position).selected = true;

        selectedTab = tabItem;
        // Each tab was built with one of the numbers 1 to 4 matched below; any other value leaves
        // historyType and the headers as they were.
        switch (selectedTab.position)
        {
            case 2: //Withdraw
                historyType = "hy/ww";
                // INVISIBLE rather than GONE keeps the hidden headers' space in the layout, so the
                // visible header keeps its place.
                binding.headerDepositWithdrawLayout.setVisibility(View.VISIBLE);
                binding.headerTransferLayout.setVisibility(View.INVISIBLE);
                binding.headerPromotionLayout.setVisibility(View.INVISIBLE);
                break;
            case 3: //Transfer
                historyType = "hy/tr";
                binding.headerDepositWithdrawLayout.setVisibility(View.INVISIBLE);
                binding.headerTransferLayout.setVisibility(View.VISIBLE);
                binding.headerPromotionLayout.setVisibility(View.INVISIBLE);
                break;
            case 4: //Promotion
                historyType = "hy/pn";
                binding.headerDepositWithdrawLayout.setVisibility(View.INVISIBLE);
                binding.headerTransferLayout.setVisibility(View.INVISIBLE);
                binding.headerPromotionLayout.setVisibility(View.VISIBLE);
                break;
            case 1: //Deposit
                historyType = "hy/dt";
                binding.headerDepositWithdrawLayout.setVisibility(View.VISIBLE);
                binding.headerTransferLayout.setVisibility(View.INVISIBLE);
                binding.headerPromotionLayout.setVisibility(View.INVISIBLE);
                break;
        }

        // A null adapter is the signal applyResponse checks before filling a spinner, so this
        // order must come before loadHistory.
        binding.dateSpinner.setAdapter(null);
        binding.statusSpinner.setAdapter(null);

        // Reloads right away with the new historyType, as a non-silent load.
        loadHistory(false);
    }

    /**
     * Inflates the layout, restores the three flags from the arguments, looks up each required
     * view in turn, and builds the HistoryBinding from them; if any lookup returns null the chain
     * falls through to the exception at the end. When all views exist, it sets the starting
     * history type and header, builds the tabs when hasTabs is set, and attaches the dropdown and
     * spinner listeners before returning the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        // The indices follow the order the three-argument constructor wrote: 0 deposit, 1
        // withdraw, 2 tabs.
        boolean[] kind = requireArguments().getBooleanArray("history_kind");
        isDeposit = kind[0];
        isWithdraw = kind[1];
        hasTabs = kind[2];
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.contentLVLayout;
        ConstraintLayout contentLVLayout = root.findViewById(R.id.contentLVLayout);

        if (contentLVLayout != null)
        {
            missingId = R.id.dateSpinner;
            Spinner dateSpinner = root.findViewById(R.id.dateSpinner);

            if (dateSpinner != null)
            {
                missingId = R.id.dropdownIV1;
                ImageView dropdownIV1 = root.findViewById(R.id.dropdownIV1);

                if (dropdownIV1 != null)
                {
                    missingId = R.id.dropdownIV2;
                    ImageView dropdownIV2 = root.findViewById(R.id.dropdownIV2);

                    if (dropdownIV2 != null)
                    {
                        missingId = R.id.headerDepositWithdrawLayout;
                        LinearLayout headerDepositWithdrawLayout = root.findViewById(R.id.headerDepositWithdrawLayout);

                        if (headerDepositWithdrawLayout != null)
                        {
                            missingId = R.id.headerPromotionLayout;
                            LinearLayout headerPromotionLayout = root.findViewById(R.id.headerPromotionLayout);

                            if (headerPromotionLayout != null)
                            {
                                missingId = R.id.headerTransferLayout;
                                LinearLayout headerTransferLayout = root.findViewById(R.id.headerTransferLayout);

                                if (headerTransferLayout != null)
                                {
                                    missingId = R.id.historyLV;
                                    ListView historyLV = root.findViewById(R.id.historyLV);

                                    if (historyLV != null)
                                    {
                                        missingId = R.id.promo_text1;
                                        TextView promo_text1 = root.findViewById(R.id.promo_text1);

                                        if (promo_text1 != null)
                                        {
                                            missingId = R.id.promo_text2;
                                            TextView promo_text2 = root.findViewById(R.id.promo_text2);

                                            if (promo_text2 != null)
                                            {
                                                missingId = R.id.promo_text3;
                                                TextView promo_text3 = root.findViewById(R.id.promo_text3);

                                                if (promo_text3 != null)
                                                {
                                                    missingId = R.id.promo_text4;
                                                    TextView promo_text4 = root.findViewById(R.id.promo_text4);

                                                    if (promo_text4 != null)
                                                    {
                                                        missingId = R.id.promo_text5;
                                                        TextView promo_text5 = root.findViewById(R.id.promo_text5);

                                                        if (promo_text5 != null)
                                                        {
                                                            missingId = R.id.spinnerLayout1;
                                                            LinearLayout spinnerLayout1 = root.findViewById(R.id.spinnerLayout1);

                                                            if (spinnerLayout1 != null)
                                                            {
                                                                missingId = R.id.spinnerLayout2;
                                                                LinearLayout spinnerLayout2 = root.findViewById(R.id.spinnerLayout2);

                                                                if (spinnerLayout2 != null)
                                                                {
                                                                    missingId = R.id.statusSpinner;
                                                                    Spinner statusSpinner = root.findViewById(R.id.statusSpinner);

                                                                    if (statusSpinner != null)
                                                                    {
                                                                        missingId = R.id.statusTitle;
                                                                        TextView statusTitle = root.findViewById(R.id.statusTitle);

                                                                        if (statusTitle != null)
                                                                        {
                                                                            missingId = R.id.text1;
                                                                            TextView text1 = root.findViewById(R.id.text1);

                                                                            if (text1 != null)
                                                                            {
                                                                                missingId = R.id.text2;
                                                                                TextView text2 = root.findViewById(R.id.text2);

                                                                                if (text2 != null)
                                                                                {
                                                                                    missingId = R.id.text3;
                                                                                    TextView text3 = root.findViewById(R.id.text3);

                                                                                    if (text3 != null)
                                                                                    {
                                                                                        missingId = R.id.text4;
                                                                                        TextView text4 = root.findViewById(R.id.text4);

                                                                                        if (text4 != null)
                                                                                        {
                                                                                            missingId = R.id.text5;
                                                                                            TextView text5 = root.findViewById(R.id.text5);

                                                                                            if (text5 != null)
                                                                                            {
                                                                                                missingId = R.id.text6;
                                                                                                TextView text6 = root.findViewById(R.id.text6);

                                                                                                if (text6 != null)
                                                                                                {
                                                                                                    missingId = R.id.topMenuLV;
                                                                                                    RecyclerView topMenuLV = root.findViewById(R.id.topMenuLV);

                                                                                                    if (topMenuLV != null)
                                                                                                    {
                                                                                                        missingId = R.id.transfer_text1;
                                                                                                        TextView transfer_text1 = root.findViewById(R.id.transfer_text1);

                                                                                                        if (transfer_text1 != null)
                                                                                                        {
                                                                                                            missingId = R.id.transfer_text2;
                                                                                                            TextView transfer_text2 = root.findViewById(R.id.transfer_text2);

                                                                                                            if (transfer_text2 != null)
                                                                                                            {
                                                                                                                missingId = R.id.transfer_text3;
                                                                                                                TextView transfer_text3 = root.findViewById(R.id.transfer_text3);

                                                                                                                if (transfer_text3 != null)
                                                                                                                {
                                                                                                                    missingId = R.id.transfer_text4;
                                                                                                                    TextView transfer_text4 = root.findViewById(R.id.transfer_text4);

                                                                                                                    if (transfer_text4 != null)
                                                                                                                    {
                                                                                                                        missingId = R.id.transfer_text5;
                                                                                                                        TextView transfer_text5 = root.findViewById(R.id.transfer_text5);

                                                                                                                        if (transfer_text5 != null)
                                                                                                                        {
                                                                                                                            missingId = R.id.transfer_text6;
                                                                                                                            TextView transfer_text6 = root.findViewById(R.id.transfer_text6);

                                                                                                                            if (transfer_text6 != null)
                                                                                                                            {
                                                                                                                                missingId = R.id.trxDateTitle;
                                                                                                                                TextView trxDateTitle = root.findViewById(R.id.trxDateTitle);

                                                                                                                                if (trxDateTitle != null)
                                                                                                                                {
                                                                                                                                    // The root view is cast to ConstraintLayout, so the
                                                                                                                                    // layout's top element must be one.
                                                                                                                                    binding = new HistoryBinding((ConstraintLayout) root, contentLVLayout, dateSpinner, dropdownIV1, dropdownIV2, headerDepositWithdrawLayout, headerPromotionLayout, headerTransferLayout, historyLV, promo_text1, promo_text2, promo_text3, promo_text4, promo_text5, spinnerLayout1, spinnerLayout2, statusSpinner, statusTitle, text1, text2, text3, text4, text5, text6, topMenuLV, transfer_text1, transfer_text2, transfer_text3, transfer_text4, transfer_text5, transfer_text6, trxDateTitle);

                                                                                                                                    // Only a withdraw fragment without tabs starts on
                                                                                                                                    // "hy/ww"; a fragment with tabs always starts on
                                                                                                                                    // "hy/dt", the type of its first tab. For example,
                                                                                                                                    // isWithdraw true with hasTabs true still starts on
                                                                                                                                    // "hy/dt".
                                                                                                                                    if (isWithdraw && !hasTabs)
                                                                                                                                        historyType = "hy/ww";
                                                                                                                                    else
                                                                                                                                        historyType = "hy/dt";

                                                                                                                                    // Both starting types use the deposit and withdraw
                                                                                                                                    // header, so it is shown whatever type was picked
                                                                                                                                    // above.
                                                                                                                                    headerDepositWithdrawLayout.setVisibility(View.VISIBLE);
                                                                                                                                    binding.headerTransferLayout.setVisibility(View.INVISIBLE);
                                                                                                                                    binding.headerPromotionLayout.setVisibility(View.INVISIBLE);

                                                                                                                                    if (hasTabs) {
                                                                                                                                        topMenuLV.setVisibility(View.VISIBLE);
                                                                                                                                        // Tabs are added in the order their numbers run, so
                                                                                                                                        // list index 0 is the first tab, matching
                                                                                                                                        // selectedTabIndex starting at 0 and the first tab
                                                                                                                                        // being built as selected.
                                                                                                                                        tabItems = new ArrayList<>();
                                                                                                                                        String depositText = getString(R.string.deposit);
                                                                                                                                        tabItems.add(new TopMenuItem(depositText, 1, true));
                                                                                                                                        String withdrawText = getString(R.string.withdraw);
                                                                                                                                        tabItems.add(new TopMenuItem(withdrawText, 2, false));
                                                                                                                                        String transferText = getString(R.string.transfer);
                                                                                                                                        tabItems.add(new TopMenuItem(transferText, 3, false));
                                                                                                                                        String promotionText = getString(R.string.promotion);
                                                                                                                                        tabItems.add(new TopMenuItem(promotionText, 4, false));
                                                                                                                                        // A horizontal linear layout lays the tabs out in
                                                                                                                                        // one row.
                                                                                                                                        binding.topMenuLV.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

                                                                                                                                        Context context = binding.rootView.getContext();
                                                                                                                                        // Passing this makes tab clicks arrive in
                                                                                                                                        // onItemClick.
                                                                                                                                        TopMenuAdapter adapter = new TopMenuAdapter(context, tabItems, this);
                                                                                                                                        binding.topMenuLV.setAdapter(adapter);

                                                                                                                                        // Keeps selectedTab in step with the first tab being
                                                                                                                                        // marked selected; without tabs it stays null.
                                                                                                                                        selectedTab = tabItems.get(0);
                                                                                                                                    }
                                                                                                                                    else
                                                                                                                                        binding.topMenuLV.setVisibility(View.GONE);

                                                                                                                                    // Each dropdown image gets a listener that is given
                                                                                                                                    // the whole fragment.
                                                                                                                                    binding.dropdownIV1.setOnClickListener(new DateDropdownClickListener(this));
                                                                                                                                    binding.dropdownIV2.setOnClickListener(new StatusDropdownClickListener(this));

                                                                                                                                    // Reloads with the chosen status once selectionCount
                                                                                                                                    // has passed 2. The first two callbacks after a
                                                                                                                                    // reset, across both spinners, follow the adapters
                                                                                                                                    // being set and are ignored; for example, the date
                                                                                                                                    // and status spinners each report one selection
                                                                                                                                    // (count 2), and a later user pick of a status makes
                                                                                                                                    // the count 3 and triggers the load.
                                                                                                                                    binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                                                                                                                    {
                                                                                                                                        @Override
                                                                                                                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                                                                                                                                        {
                                                                                                                                            selectionCount++;
                                                                                                                                            if (selectionCount > 2)
                                                                                                                                            {
                                                                                                                                                // Loading is shown here and the load is silent, so
                                                                                                                                                // loadHistory does not show it a second time and
                                                                                                                                                // applyResponse ends it on the fragment.
                                                                                                                                                showLoading(true);
                                                                                                                                                // Uses the position as an index into statusOptions,
                                                                                                                                                // which is valid because the adapter wraps that same
                                                                                                                                                // list.
                                                                                                                                                selectedStatus = statusOptions.get(position);
                                                                                                                                                statusId = selectedStatus.note;
                                                                                                                                                loadHistory(true);
                                                                                                                                            }
                                                                                                                                        }

                                                                                                                                        @Override
                                                                                                                                        public void onNothingSelected(AdapterView<?> parent)
                                                                                                                                        {

                                                                                                                                        }
                                                                                                                                    });

                                                                                                                                    // Same scheme as the status listener but acts once
                                                                                                                                    // selectionCount passes 1, so it reacts one callback
                                                                                                                                    // earlier on the shared counter.
                                                                                                                                    binding.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                                                                                                                    {
                                                                                                                                        @Override
                                                                                                                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                                                                                                                                        {
                                                                                                                                            selectionCount++;
                                                                                                                                            if (selectionCount > 1)
                                                                                                                                            {
                                                                                                                                                showLoading(true);
                                                                                                                                                // durationOptions is the list the date adapter
                                                                                                                                                // wraps, so the spinner position indexes it
                                                                                                                                                // directly.
                                                                                                                                                selectedDuration = durationOptions.get(position);
                                                                                                                                                durationValue = selectedDuration.code;
                                                                                                                                                loadHistory(true);
                                                                                                                                            }
                                                                                                                                        }

                                                                                                                                        @Override
                                                                                                                                        public void onNothingSelected(AdapterView<?> parent)
                                                                                                                                        {

                                                                                                                                        }
                                                                                                                                    });

                                                                                                                                    // Reached only when every lookup found its view.
                                                                                                                                    return binding.rootView;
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
        // Reached only when a lookup returned null; missingId then holds that view's id, and
        // getResourceName turns it into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Starts an asynchronous history request with the current historyType, durationValue and
     * statusId, and handles its answer in the callback below. A non-silent load shows the
     * fragment's own loading indicator only when the fragment is not a deposit fragment; silent
     * loads expect the caller to have shown it already. On success the answer's parts are stored
     * in fields and applyResponse is called; on failure loading is turned off and a message
     * matching the history type is chosen before BaseCallback's own error handling runs.
     */
    public final void loadHistory(boolean isSilent)
    {
        if (!isDeposit && !isSilent)
            showLoading(true);

        // requireContext throws if the fragment is not attached when the request is made.
        ApiClient.getInstance().getApi().getHistory(historyType, durationValue, statusId).enqueue(new BaseCallback<ResponseBody>(requireContext())
        {
            // Ends loading first, then replaces the message with a text chosen by history type and
            // by whether a Response exists: the "_fail" texts when it is null, the "_server_error"
            // texts otherwise. A historyType matching none of the four types keeps the incoming
            // message.
            @Override
            public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String status, String message)
            {
                // A fragment the screen replaced meanwhile (one re-created with it, or a page left
                // before its answer came) takes no answer.
                if (!isAdded())
                    return;
                // Ends loading on the same target applyResponse would have used, so a failed load
                // does not leave the indicator on.
                if (isDeposit && !isSilent)
                    ((DepositActivity)getActivity()).setLoading(false);
                else
                    showLoading(false);

                if (response == null)
                {
                    // For "hy/dt" the choice depends on whether this is a deposit fragment, and
                    // for "hy/ww" on whether it is a withdraw fragment, giving two texts for each
                    // of those types.
                    if (historyType.equals("hy/dt"))
                    {
                        if (isDeposit)
                            message = requireActivity().getResources().getString(R.string.history_deposit_deposit_fail);
                        else
                            message = requireActivity().getResources().getString(R.string.history_deposit_personal_fail);
                    }
                    else if (historyType.equals("hy/ww"))
                    {
                        if (isWithdraw)
                            message = requireActivity().getResources().getString(R.string.history_withdraw_withdraw_fail);
                        else
                            message = requireActivity().getResources().getString(R.string.history_withdraw_personal_fail);
                    }
                    else if (historyType.equals("hy/tr"))
                        message = requireActivity().getResources().getString(R.string.history_transfer_fail);
                    else if (historyType.equals("hy/pn"))
                        message = requireActivity().getResources().getString(R.string.history_promotion_fail);
                }
                else
                {
                    if (historyType.equals("hy/dt"))
                    {
                        if (isDeposit)
                            message = requireActivity().getResources().getString(R.string.history_deposit_deposit_server_error);
                        else
                            message = requireActivity().getResources().getString(R.string.history_deposit_personal_server_error);
                    }
                    else if (historyType.equals("hy/ww"))
                    {
                        if (isWithdraw)
                            message = requireActivity().getResources().getString(R.string.history_withdraw_withdraw_server_error);
                        else
                            message = requireActivity().getResources().getString(R.string.history_withdraw_personal_server_error);
                    }
                    else if (historyType.equals("hy/tr"))
                        message = requireActivity().getResources().getString(R.string.history_transfer_server_error);
                    else if (historyType.equals("hy/pn"))
                        message = requireActivity().getResources().getString(R.string.history_promotion_server_error);
                }

                // The message chosen above is handed to BaseCallback's own error handling.
                super.handleError(call, t, response, status, message);
            }

            // Parses the body, takes its "results" object and stores the three parts in fields
            // before applyResponse reads them. When "results" is missing, no field changes and
            // applyResponse is not called, so the list and loading state are left as they are.
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                // Same guard as in handleError: an answer arriving after the fragment has left its
                // activity is dropped.
                if (!isAdded())
                    return;
                try
                {
                    // The OkHttp body is read as one string, and that can be done only once per
                    // response.
                    JSONObject results = new JSONObject(response.body().string()).optJSONObject("results");

                    if (results != null)
                    {
                        // optJSONArray and optJSONObject give null for a missing or mistyped key,
                        // and each call overwrites the values from the previous answer.
                        historyArray = results.optJSONArray("history");
                        durationFilter = results.optJSONObject("filter_durations");
                        statusFilter = results.optJSONObject("filter_status");

                        // HistoryFragment.this names the fragment from inside the anonymous
                        // callback; isSilent is the value this load was started with.
                        applyResponse(HistoryFragment.this, isSilent);
                    }
                }
                catch (Exception e)
                {
                    // Any exception thrown while reading, parsing or applying the answer,
                    // including one from applyResponse, is shown as a toast with its localized
                    // message and also passed to CrashLogger.
                    AppUtils.getInstance().showToast(requireContext(), false, e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }
        });
    }
}
