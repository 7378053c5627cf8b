/*
 * Drives a deposit reload screen in which the user picks a payment method, a bank option, an
 * amount and a promotion. onCreateView looks up every required view, wraps them in a
 * DetailPanelBinding, and then either hands off to a MaintenanceFragment or enqueues a
 * reload-config request whose callback receives this fragment. applyReloadConfig turns a config
 * JSON into the top-menu categories, the first payment method's bank options and amount chips, and
 * the promotions spinner. The two onItemClick overloads later swap those lists for another
 * category or move the amount selection. The lists, selected indices and adapters sit in public
 * fields that these methods replace and read, so binding must be set by onCreateView before
 * applyReloadConfig or any click handler runs.
 */
package app.deposit.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.games.AppConfig;
import app.games.BaseFragment;
import app.ui.binding.DetailPanelBinding;
import app.games.dialogs.deposit.Country;
import app.ui.misc.MaintenanceFragment;
import app.net.ApiClient;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;
import app.util.AppHelper;

/**
 * Serves as the click listener for the adapters it creates, passing itself at construction. Java
 * picks the onItemClick overload by the item type: an AmountItem comes from the amount chips and a
 * TopMenuItem from the category menu.
 */
public class ReloadFragment extends BaseFragment implements ReloadBankAdapter.BankSelectListener, TopMenuAdapter.OnMenuItemClickListener, AmountAdapter.AmountSelectListener {

    static {
        // Runs once, when the class is first initialized, so AppConfig.getInstance and
        // buildDefaultConfig are called before any instance exists; the string it looks up is not
        // kept in any field of this class.
        AppConfig.getInstance()
                .buildDefaultConfig()
                .optString("webDomain", "");
    }

    /**
     * Has no members here; it is only the declared type of host, and onCreateView casts the
     * activity to it when no host was passed in.
     */
    public interface ReloadHost {}

    /**
     * Comes from the four-argument constructor, or from the activity cast in onCreateView when it
     * is still null there.
     */
    public ReloadHost host;
    /**
     * Only onResume touches this flag in the code shown, and it only ever sets it back to false.
     */
    public boolean paused = false;
    /**
     * Set by the constructor but overwritten in onCreateView from the arguments bundle, which is
     * the value that actually picks the maintenance path.
     */
    public boolean maintenance = false;
    /**
     * Null until onCreateView has found every view; applyReloadConfig, both onItemClick overloads
     * and the input listeners all dereference it.
     */
    public DetailPanelBinding binding;
    /**
     * Index into categoryItems of the highlighted category; the category click clears the flag at
     * the old index before marking the new one.
     */
    public int selectedCategory = 0;

    /**
     * Built once from the full banks array, when the category list first gets its adapter; later
     * configs do not rebuild it.
     */
    public ArrayList<TopMenuItem> categoryItems;
    /**
     * One entry per bank object in the config, rebuilt on every applyReloadConfig; the category
     * click reads it by the clicked position.
     */
    public ArrayList<BankAccountInfo> paymentMethods;
    /**
     * Bank options of the current payment method, parsed from its raw bankList and replaced
     * whenever the category changes.
     */
    public ArrayList<BankOption> bankItems;
    /**
     * Reset to 0 on every category change.
     */
    public int selectedBank = 0;
    /**
     * Starts empty rather than null, so the text and focus listeners can loop over it before any
     * config has been applied.
     */
    public ArrayList<AmountItem> amountItems = new ArrayList<>();
    /**
     * Index into amountItems of the chip marked selected; the category click resets it to 0 along
     * with the new list.
     */
    public int selectedAmount = 0;
    /**
     * Null until applyReloadConfig runs; afterwards it holds every promotion parsed before any
     * failure.
     */
    public ArrayList<PaymentOption> promotions;

    /**
     * Code of the first bank option of the current payment method, or "" when that method has no
     * bank options.
     */
    public String selectedBankCode = "";

    /**
     * Rebuilt together with bankItems; each new instance is given this fragment as its
     * BankSelectListener.
     */
    public ReloadBankAdapter bankAdapter;

    /**
     * Rebuilt together with amountItems, so it always wraps the list that the text watcher and the
     * click handler modify.
     */
    public AmountAdapter amountAdapter;

    /**
     * Like maintenance, overwritten from the arguments bundle in onCreateView before it is used.
     */
    public String maintenanceMessage = "";

    /** The fragment the system re-creates: its arguments give maintenance and its message. */
    public ReloadFragment() {
    }

    /**
     * The Country argument is accepted but not stored. maintenance and message decide in
     * onCreateView whether the config is requested at all.
     */
    public ReloadFragment(ReloadHost host, Country arrDeposit, boolean isMaintenance, String message) {
        this.host = host;
        this.maintenance = isMaintenance;
        this.maintenanceMessage = message;
        // setArguments has to come first because requireArguments on the next line throws when no
        // bundle is set. The boolean then goes into the same bundle, so a call with true and
        // "Down" leaves a bundle holding maintenance_msg "Down" and maintenance true.
        setArguments(AppHelper.createStringBundle("maintenance_msg", message));
        // Storing the flag in the arguments lets a re-created instance restore it in onCreateView
        // even though the no-argument constructor sets nothing.
        requireArguments().putBoolean("maintenance", isMaintenance);
    }

    @Override
    public void onResume() {
        // Runs the base resume, then clears paused, so the next pause starts from a fresh
        // state.
        super.onResume();
        if (paused) {
            paused = false;
        }
    }

    /**
     * Static and fed the fragment explicitly; it needs that fragment's binding to exist and the
     * fragment to be attached, because it calls requireContext and requireActivity. Each call
     * rebuilds the payment methods, bank options, amount chips and promotions from the given
     * config, and it shows the first payment method.
     */
    public static void applyReloadConfig(ReloadFragment fragment, JSONObject config) {
        // --- maintenance ---
        JSONObject maintenanceObj = config.optJSONObject("maintenance");
        // A true maintenance flag in the config ends the method after the hand-off. No lists are
        // built on this path, and the host activity has to be a DepositActivity for the cast
        // below.
        if (maintenanceObj.optBoolean("maintenance")) {
            // Maintenance mode: hide footer, show maintenance screen
            fragment.binding.footerLayout.setVisibility(View.GONE);

            // The message shown is the config's maintenance message, defaulting to "" when the key
            // is absent; it does not use the fragment's own maintenanceMessage.
            Bundle bundle = AppHelper.createStringBundle(
                    "maintenance_msg", 
                    maintenanceObj.optString("message", "")
            );
            MaintenanceFragment maintenanceFragment = new MaintenanceFragment();
            maintenanceFragment.setArguments(bundle);
            
            ((DepositActivity) fragment.getActivity()).showFragment(maintenanceFragment);
        } else {
            // Reload mode: show footer and configure UI
            fragment.binding.footerLayout.setVisibility(View.VISIBLE);

            // --- Toggle between saved bank cards and no bank cards ---
            JSONArray userBankCards = config.optJSONArray("user_bank_cards");
            // Saved cards decide which layout shows. With at least one card, contentLayout and the
            // category list thirdList are shown and panelLayout is hidden; with an empty array it
            // is the reverse.
            if (userBankCards.length() > 0) {
                fragment.binding.panelLayout.setVisibility(View.GONE);
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                fragment.binding.thirdList.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.panelLayout.setVisibility(View.VISIBLE);
                fragment.binding.contentLayout.setVisibility(View.GONE);
                fragment.binding.thirdList.setVisibility(View.GONE);
            }

            // --- banks ---
            JSONArray banksArray = config.optJSONArray("banks");
            // A fresh list on every call, sized to the array length as a capacity hint only; stale
            // methods from an earlier config never survive.
            fragment.paymentMethods = new ArrayList<BankAccountInfo>(banksArray.length());
            JSONObject bankObj;
            // Entries that are not objects are skipped, so paymentMethods can be shorter than
            // banksArray while categoryItems is built from the full array; the positions used by
            // onItemClick then no longer line up.
            for (int i = 0; i < banksArray.length(); i++) {
                bankObj = banksArray.optJSONObject(i);
                if (bankObj != null) {
                    BankAccountInfo bankInfo = new BankAccountInfo();
                    // Missing keys become "", so a bank entry without amount_range still yields a
                    // split below that produces one empty-label chip.
                    bankInfo.code = bankObj.optString("code", "");
                    bankObj.optString("name", "");
                    bankInfo.amountRange = bankObj.optString("amount_range", "");

                    // The bank list is kept as raw JSON and parsed only when its payment method is
                    // shown, here for the first method and in the category click for the others.
                    bankInfo.bankList = bankObj.optJSONArray("bank");
                    fragment.paymentMethods.add(bankInfo);
                }
            }

            // Only create adapter if it doesn't exist yet
            if (fragment.binding.thirdList.getAdapter() == null) {
                // Built from the whole array, not from paymentMethods. Because this block runs
                // only while thirdList has no adapter, a later config keeps the first categories
                // while the other lists follow the new data.
                fragment.categoryItems = TopMenuItem.fromJsonArray(banksArray);
                // A horizontal strip. The adapter gets this fragment as its click listener, so
                // taps on a category arrive in onItemClick(TopMenuItem, int).
                fragment.binding.thirdList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false));
                TopMenuAdapter adapter = new TopMenuAdapter(fragment.binding.rootLayout.getContext(), fragment.categoryItems, fragment);
                fragment.binding.thirdList.setAdapter(adapter);
            }

            // The UI always starts on the first payment method; a config without any bank object
            // leaves the form empty.
            if (fragment.paymentMethods.isEmpty()) return;
            BankAccountInfo firstBankInfo = fragment.paymentMethods.get(0);
            // Only the first method's bank options are parsed on load; the others wait until their
            // category is clicked.
            fragment.bankItems = BankOption.parseBankList(firstBankInfo.bankList);
            // The bank strip gets a new adapter on every config, with this fragment as listener.
            fragment.bankAdapter = new ReloadBankAdapter(fragment.requireActivity(), fragment.bankItems, fragment);
            fragment.binding.secondList.setAdapter(fragment.bankAdapter);
            fragment.binding.secondList.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), RecyclerView.HORIZONTAL, false));
            // With an empty bank list the code falls back to "" instead of reading index 0.
            fragment.selectedBankCode = fragment.bankItems.size() > 0 ? fragment.bankItems.get(0).code : "";

            // String.split drops trailing empty strings: "100,200,500" gives three chips,
            // "100,200," gives two, and "" gives one chip with an empty label.
            String[] amounts = firstBankInfo.amountRange.split(",");
            fragment.amountItems = new ArrayList<>();
            for (int i = 0; i < amounts.length; i++) {
                // On first load no amount is preselected, but onItemClick marks the first
                // amount as selected.
                fragment.amountItems.add(new AmountItem(amounts[i], false));
            }
            // Replacing amountItems and its adapter together keeps the watcher's notify call
            // pointed at the adapter that wraps the current list.
            fragment.amountAdapter = new AmountAdapter(fragment.requireActivity(), fragment.amountItems, fragment);
            fragment.binding.itemList.setAdapter(fragment.amountAdapter);
            fragment.binding.itemList.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), RecyclerView.HORIZONTAL, false));

            // The hint is put together by AppHelper from the min label, the first bank option's
            // minAmount, a dash, the max label and its maxAmount; with no bank options the hint is
            // cleared instead.
            if (fragment.bankItems.size() > 0) {
                AppHelper.setHintFromBuilder(new StringBuilder().append(fragment.requireActivity().getResources().getString(R.string.min)).append(fragment.bankItems.get(0).minAmount).append(" - ").append(fragment.requireActivity().getResources().getString(R.string.max)), fragment.bankItems.get(0).maxAmount, fragment.binding.nameInput);
            } else {
                fragment.binding.nameInput.setHint("");
            }

            // Only these three codes change the title and the three rows. Any other code leaves
            // them as the layout or an earlier selection set them.
            if (firstBankInfo.code.equals("bank")) {
                fragment.binding.titleText.setText(R.string.select_bank);
                fragment.binding.rowOne.setVisibility(View.VISIBLE);
                fragment.binding.rowTwo.setVisibility(View.VISIBLE);
                fragment.binding.rowThree.setVisibility(View.GONE);

            } else if (firstBankInfo.code.equals("ewallet")) {
                fragment.binding.titleText.setText(R.string.select_ewallet);
                fragment.binding.rowOne.setVisibility(View.VISIBLE);
                fragment.binding.rowTwo.setVisibility(View.VISIBLE);
                fragment.binding.rowThree.setVisibility(View.GONE);

            } else if (firstBankInfo.code.equals("reload_pin")) {
                fragment.binding.titleText.setText(R.string.select_pin);
                fragment.binding.rowOne.setVisibility(View.GONE);
                fragment.binding.rowTwo.setVisibility(View.GONE);
                fragment.binding.rowThree.setVisibility(View.VISIBLE);
                // For a reload_pin method this clears the min–max hint set above, so no amount
                // range is suggested.
                fragment.binding.nameInput.setHint("");
            }

            // --- promotions spinner ---
            JSONArray promotionsArray = config.optJSONArray("promotions");
            // Replaced before parsing, so promotions from an earlier config are dropped even when
            // the new array turns out to be empty.
            fragment.promotions = new ArrayList<PaymentOption>();
            try {
                // With an empty array the spinner adapter is not replaced, so it keeps whatever
                // adapter it had.
                if (promotionsArray.length() > 0) {
                    for (int i = 0; i < promotionsArray.length(); i++) {
                        // getJSONObject throws JSONException when an entry is not an object. The
                        // catch below then stops the loop, keeping the promotions parsed so far;
                        // the spinner gets no new adapter in that case.
                        JSONObject promoObj = promotionsArray.getJSONObject(i);
                        fragment.promotions.add(new PaymentOption(promoObj.optString("name", ""), promoObj.optString("promo_code", ""), promoObj.optJSONObject("tnc")));
                    }
                    // ArrayAdapter shows each PaymentOption through its toString in the dropdownTV
                    // text view of each row.
                    ArrayAdapter<PaymentOption> promoAdapter = new ArrayAdapter<PaymentOption>(
                            fragment.binding.rootLayout.getContext(),
                            R.layout.dropdown_item,
                            R.id.dropdownTV,
                            fragment.promotions
                    );
                    // Uses the same row layout for the open dropdown, so closed and open rows look
                    // alike.
                    promoAdapter.setDropDownViewResource(R.layout.dropdown_item);
                    fragment.binding.typeSpinner.setAdapter(promoAdapter);
                }
            } catch (Exception ignored) {}

        }
    }

    @Override
    public void onItemClick(AmountItem amountItem, int position) {
        // Trace: with selectedAmount 2 and a tap at position 0, chip 2 is cleared, chip 0 is
        // marked, and the input gets chip 0's label.
        int i = selectedAmount;
        selectedAmount = position;
        amountItems.get(i).selected = false;
        amountItems.get(selectedAmount).selected = true;
        // Setting the text fires the text watcher registered in onCreateView. It re-derives every
        // chip's flag from the new text and notifies the adapter, so this method needs no notify
        // call of its own.
        binding.nameInput.setText(amountItems.get(selectedAmount).label);
    }

    @Override
    public void onItemClick(TopMenuItem topMenuItem, int position) {
        // The same position indexes both categoryItems and paymentMethods, so a tap on the third
        // category loads the third payment method.
        int i = selectedCategory;
        selectedCategory = position;
        categoryItems.get(i).selected = false;
        categoryItems.get(selectedCategory).selected = true;
        // Both indices return to the start of the new lists, so the next amount tap clears index 0
        // of the list built below.
        selectedBank = 0;
        selectedAmount = 0;

        BankAccountInfo bankInfo = paymentMethods.get(position);
        // The old bank options and adapter are discarded; the new adapter gets this fragment as
        // its listener again.
        bankItems = BankOption.parseBankList(bankInfo.bankList);
        bankAdapter = new ReloadBankAdapter(requireActivity(), bankItems, this);
        binding.secondList.setAdapter(bankAdapter);
        binding.secondList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

        // Unlike the first load in applyReloadConfig, this marks the first chip of the new method
        // as selected when the chips are built.
        String[] amounts = bankInfo.amountRange.split(",");
        amountItems = new ArrayList<>();
        for (int i2 = 0; i2 < amounts.length; i2++) {
            if (i2 == 0) {
                amountItems.add(new AmountItem(amounts[i2], true));
            } else {
                amountItems.add(new AmountItem(amounts[i2], false));
            }
        }
        // Replaced together with amountItems so the watcher notifies the adapter of the list it
        // has just changed.
        amountAdapter = new AmountAdapter(requireActivity(), amountItems, this);
        binding.itemList.setAdapter(amountAdapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        // selectedBankCode follows the new method's first bank option, or becomes "" when it has
        // none, matching the rule used on first load.
        if (bankItems.size() > 0) {
            AppHelper.setHintFromBuilder(new StringBuilder().append(requireActivity().getResources().getString(R.string.min)).append(bankItems.get(0).minAmount).append(" - ").append(requireActivity().getResources().getString(R.string.max)), bankItems.get(0).maxAmount, binding.nameInput);
            selectedBankCode = bankItems.get(0).code;
        } else {
            binding.nameInput.setHint("");
            selectedBankCode = "";
        }
        // The same three-way branch as in applyReloadConfig; any other code leaves the title and
        // rows from the previous category.
        if (bankInfo.code.equals("bank")) {
            binding.titleText.setText(R.string.select_bank);
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.rowTwo.setVisibility(View.VISIBLE);
            binding.rowThree.setVisibility(View.GONE);
        } else if (bankInfo.code.equals("ewallet")) {
            binding.titleText.setText(R.string.select_ewallet);
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.rowTwo.setVisibility(View.VISIBLE);
            binding.rowThree.setVisibility(View.GONE);
        } else if (bankInfo.code.equals("reload_pin")) {
            binding.titleText.setText(R.string.select_pin);
            binding.rowOne.setVisibility(View.GONE);
            binding.rowTwo.setVisibility(View.GONE);
            binding.rowThree.setVisibility(View.VISIBLE);
            binding.nameInput.setHint("");
        }
        // Clearing the input fires the text watcher, which recomputes every chip's flag against
        // the empty text and notifies the amount adapter.
        binding.nameInput.setText("");
        // Moves the promotion spinner back to the first entry, but only when there is at least one
        // promotion.
        if (promotions.size() > 0) {
            binding.typeSpinner.setSelection(0);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching to parent, since the fragment manager adds the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_suretech, parent, false);
        // Every lookup first stores its view ID in i. When a lookup returns null, the nesting
        // falls straight through to the throw at the end with i still naming that view.
        int i = R.id.PMSelection;
        TextView pmselection = (TextView) inflate.findViewById(R.id.PMSelection);
        if (pmselection != null) {
            i = R.id.PMTitleLayout;
            LinearLayout pmTitleLayout = (LinearLayout) inflate.findViewById(R.id.PMTitleLayout);
            if (pmTitleLayout != null) {
                i = R.id.amountRecyclerView;
                RecyclerView amountRecyclerView = (RecyclerView) inflate.findViewById(R.id.amountRecyclerView);
                if (amountRecyclerView != null) {
                    i = R.id.bankCardIV;
                    ImageView bankCardIV = (ImageView) inflate.findViewById(R.id.bankCardIV);
                    if (bankCardIV != null) {
                        i = R.id.bankRecyclerView;
                        RecyclerView bankRecyclerView = (RecyclerView) inflate.findViewById(R.id.bankRecyclerView);
                        if (bankRecyclerView != null) {
                            i = R.id.guideline1;
                            Guideline guideline1 = (Guideline) inflate.findViewById(R.id.guideline1);
                            if (guideline1 != null) {
                                i = R.id.guideline2;
                                Guideline guideline2 = (Guideline) inflate.findViewById(R.id.guideline2);
                                if (guideline2 != null) {
                                    i = R.id.guideline3;
                                    Guideline guideline3 = (Guideline) inflate.findViewById(R.id.guideline3);
                                    if (guideline3 != null) {
                                        i = R.id.layout1;
                                        LinearLayout linearLayout1 = (LinearLayout) inflate.findViewById(R.id.layout1);
                                        if (linearLayout1 != null) {
                                            i = R.id.layout2;
                                            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.layout2);
                                            if (linearLayout2 != null) {
                                                i = R.id.layout3;
                                                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.layout3);
                                                if (linearLayout3 != null) {
                                                    i = R.id.layout4;
                                                    LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.layout4);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.noBankCardLayout;
                                                        ConstraintLayout noBankCardLayout = (ConstraintLayout) inflate.findViewById(R.id.noBankCardLayout);
                                                        if (noBankCardLayout != null) {
                                                            i = R.id.promoDetailsIcon;
                                                            ImageView promoDetailsIcon = (ImageView) inflate.findViewById(R.id.promoDetailsIcon);
                                                            if (promoDetailsIcon != null) {
                                                                i = R.id.promoDetailsLayout;
                                                                LinearLayout promoDetailsLayout = (LinearLayout) inflate.findViewById(R.id.promoDetailsLayout);
                                                                if (promoDetailsLayout != null) {
                                                                    i = R.id.promoDetailsTV;
                                                                    TextView promoDetailsTV = (TextView) inflate.findViewById(R.id.promoDetailsTV);
                                                                    if (promoDetailsTV != null) {
                                                                        i = R.id.reloadAmountET;
                                                                        EditText reloadAmountET = (EditText) inflate.findViewById(R.id.reloadAmountET);
                                                                        if (reloadAmountET != null) {
                                                                            i = R.id.reloadAmountTV;
                                                                            TextView reloadAmountTV = (TextView) inflate.findViewById(R.id.reloadAmountTV);
                                                                            if (reloadAmountTV != null) {
                                                                                i = R.id.reloadDetailFormLayout;
                                                                                ConstraintLayout reloadDetailFormLayout = (ConstraintLayout) inflate.findViewById(R.id.reloadDetailFormLayout);
                                                                                if (reloadDetailFormLayout != null) {
                                                                                    i = R.id.reloadDetailTitleLayout;
                                                                                    LinearLayout reloadDetailTitleLayout = (LinearLayout) inflate.findViewById(R.id.reloadDetailTitleLayout);
                                                                                    if (reloadDetailTitleLayout != null) {
                                                                                        i = R.id.reloadPinET;
                                                                                        EditText reloadPinET = (EditText) inflate.findViewById(R.id.reloadPinET);
                                                                                        if (reloadPinET != null) {
                                                                                            i = R.id.reloadPinTV;
                                                                                            TextView reloadPinTV = (TextView) inflate.findViewById(R.id.reloadPinTV);
                                                                                            if (reloadPinTV != null) {
                                                                                                i = R.id.reloadPromotionDropdownIV;
                                                                                                ImageView reloadPromotionDropdownIV = (ImageView) inflate.findViewById(R.id.reloadPromotionDropdownIV);
                                                                                                if (reloadPromotionDropdownIV != null) {
                                                                                                    i = R.id.reloadPromotionSpinner;
                                                                                                    Spinner reloadPromotionSpinner = (Spinner) inflate.findViewById(R.id.reloadPromotionSpinner);
                                                                                                    if (reloadPromotionSpinner != null) {
                                                                                                        i = R.id.reloadPromotionTV;
                                                                                                        TextView reloadPromotionTV = (TextView) inflate.findViewById(R.id.reloadPromotionTV);
                                                                                                        if (reloadPromotionTV != null) {
                                                                                                            i = R.id.submitBtn;
                                                                                                            ImageView submitBtn = (ImageView) inflate.findViewById(R.id.submitBtn);
                                                                                                            if (submitBtn != null) {
                                                                                                                i = R.id.sureTechLayout;
                                                                                                                ConstraintLayout sureTechLayout = (ConstraintLayout) inflate.findViewById(R.id.sureTechLayout);
                                                                                                                if (sureTechLayout != null) {
                                                                                                                    i = R.id.textView1;
                                                                                                                    TextView textView1 = (TextView) inflate.findViewById(R.id.textView1);
                                                                                                                    if (textView1 != null) {
                                                                                                                        i = R.id.textView2;
                                                                                                                        TextView textView2 = (TextView) inflate.findViewById(R.id.textView2);
                                                                                                                        if (textView2 != null) {
                                                                                                                            i = R.id.textView3;
                                                                                                                            TextView textView3 = (TextView) inflate.findViewById(R.id.textView3);
                                                                                                                            if (textView3 != null) {
                                                                                                                                i = R.id.textView4;
                                                                                                                                TextView textView4 = (TextView) inflate.findViewById(R.id.textView4);
                                                                                                                                if (textView4 != null) {
                                                                                                                                    i = R.id.textView5;
                                                                                                                                    TextView textView5 = (TextView) inflate.findViewById(R.id.textView5);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        i = R.id.topMenuLV;
                                                                                                                                        RecyclerView topMenuLV = (RecyclerView) inflate.findViewById(R.id.topMenuLV);
                                                                                                                                        if (topMenuLV != null) {
                                                                                                                                            // The inflated root is passed as both the first and
                                                                                                                                            // the last argument. Which local lands in which
                                                                                                                                            // field is decided by DetailPanelBinding's
                                                                                                                                            // constructor, so the binding names used in this
                                                                                                                                            // class need not match the local names.
                                                                                                                                            DetailPanelBinding detailPanelBinding = new DetailPanelBinding((ConstraintLayout) inflate, pmselection, pmTitleLayout, amountRecyclerView, bankCardIV, bankRecyclerView, guideline1, guideline2, guideline3, linearLayout1, linearLayout2, linearLayout3, linearLayout4, noBankCardLayout, promoDetailsIcon, promoDetailsLayout, promoDetailsTV, reloadAmountET, reloadAmountTV, reloadDetailFormLayout, reloadDetailTitleLayout, reloadPinET, reloadPinTV, reloadPromotionDropdownIV, reloadPromotionSpinner, reloadPromotionTV, submitBtn, sureTechLayout, textView1, textView2, textView3, textView4, textView5, topMenuLV, (ConstraintLayout) inflate);
                                                                                                                                            this.binding = detailPanelBinding;
                                                                                                                                            // Loaded once per view creation and handed only to
                                                                                                                                            // the promo-details click listener.
                                                                                                                                            final Animation bounce = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce);
                                                                                                                                            // The arguments win over the constructor's values.
                                                                                                                                            // getBoolean gives false and getString gives null
                                                                                                                                            // for a missing key, and requireArguments throws
                                                                                                                                            // IllegalStateException when no bundle was set at
                                                                                                                                            // all.
                                                                                                                                            this.maintenance = requireArguments().getBoolean("maintenance");
                                                                                                                                            this.maintenanceMessage = requireArguments().getString("maintenance_msg");
                                                                                                                                            // Only when no host was passed in is the activity
                                                                                                                                            // cast to ReloadHost; an activity that does not
                                                                                                                                            // implement it makes the cast throw
                                                                                                                                            // ClassCastException.
                                                                                                                                            if (this.host == null) this.host = (ReloadHost) getActivity();
                                                                                                                                            // In maintenance mode no config request is made, so
                                                                                                                                            // applyReloadConfig never runs for this instance;
                                                                                                                                            // the lists such as categoryItems and promotions stay
                                                                                                                                            // null, and amountItems stays empty.
                                                                                                                                            if (this.maintenance) {
                                                                                                                                                ((DepositActivity) getActivity()).setLoading(false);
                                                                                                                                                binding.footerLayout.setVisibility(View.GONE);
                                                                                                                                                // The message comes from the arguments read just
                                                                                                                                                // above, so a re-created instance shows the same
                                                                                                                                                // text as the original.
                                                                                                                                                Bundle bundle = AppHelper.createStringBundle("maintenance_msg", this.maintenanceMessage);
                                                                                                                                                MaintenanceFragment maintenanceFragment = new MaintenanceFragment();
                                                                                                                                                maintenanceFragment.setArguments(bundle);
                                                                                                                                                ((DepositActivity) getActivity()).showFragment(maintenanceFragment);
                                                                                                                                            } else {
                                                                                                                                                // The config is fetched asynchronously, so the
                                                                                                                                                // listeners below are attached before any lists are
                                                                                                                                                // filled; until the callback runs, amountItems is
                                                                                                                                                // empty and the text and focus watchers mark nothing
                                                                                                                                                // when they fire.
                                                                                                                                                ApiClient.getInstance().getApi().getReloadConfig().enqueue(new ReloadConfigCallback(this));
                                                                                                                                            }
                                                                                                                                            // The listeners are attached on both paths,
                                                                                                                                            // maintenance included. Each one receives this
                                                                                                                                            // fragment, and only the promo-details listener also
                                                                                                                                            // gets the bounce animation.
                                                                                                                                            binding.avatarImage.setOnClickListener(new SpinnerClickForwarder(this));
                                                                                                                                            binding.badgeImage.setOnClickListener(new EWalletSubmitListener(this));
                                                                                                                                            binding.actionRow.setOnClickListener(new ReloadPromoDetailsClickListener(this, bounce));
                                                                                                                                            binding.fieldFour.setOnClickListener(new ReloadPersonalInfoListener(this));
                                                                                                                                            binding.imageView.setOnClickListener(new DepositPersonalInfoListener(this));
                                                                                                                                            binding.nameInput.addTextChangedListener(new TextWatcher() {
                                                                                                                                                @Override
                                                                                                                                                public void afterTextChanged(Editable s) {
                                                                                                                                                    // Keeps the amount chips in step with typed text: a
                                                                                                                                                    // chip is marked selected only when the input equals
                                                                                                                                                    // its label string exactly, so typing "100" will
                                                                                                                                                    // not match a chip whose amount is "100.00".
                                                                                                                                                    for (int i = 0; i < ReloadFragment.this.amountItems.size(); i++) {
                                                                                                                                                        String str = ReloadFragment.this.amountItems.get(i).label;
                                                                                                                                                        if (s.toString().equals(str)) {
                                                                                                                                                            ReloadFragment.this.amountItems.get(i).selected = true;
                                                                                                                                                            // The adapter is notified for every chip checked,
                                                                                                                                                            // matched or not, so each typed character redraws
                                                                                                                                                            // the whole amount strip.
                                                                                                                                                            ReloadFragment.this.binding.itemList.getAdapter().notifyDataSetChanged();
                                                                                                                                                        } else {
                                                                                                                                                            ReloadFragment.this.amountItems.get(i).selected = false;
                                                                                                                                                            ReloadFragment.this.binding.itemList.getAdapter().notifyDataSetChanged();
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                @Override
                                                                                                                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                                                                                                }

                                                                                                                                                @Override
                                                                                                                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                                                                                                }
                                                                                                                                            });
                                                                                                                                            // Lets the keyboard action end editing, which then
                                                                                                                                            // triggers the focus listener below.
                                                                                                                                            binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                                                                                                                @Override
                                                                                                                                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event2) {
                                                                                                                                                    // Only the editor action with id 6 clears focus.
                                                                                                                                                    // Both branches return false, so the action is not
                                                                                                                                                    // consumed and its default handling still runs.
                                                                                                                                                    if (actionId != 6) {
                                                                                                                                                        return false;
                                                                                                                                                    }
                                                                                                                                                    ReloadFragment.this.binding.nameInput.clearFocus();
                                                                                                                                                    return false;
                                                                                                                                                }
                                                                                                                                            });
                                                                                                                                            // Runs the same exact-label matching as the text
                                                                                                                                            // watcher, but only when the input loses focus.
                                                                                                                                            binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                                                                                                @Override
                                                                                                                                                public void onFocusChange(View v, boolean hasFocus) {
                                                                                                                                                    if (!hasFocus) {
                                                                                                                                                        for (int i = 0; i < ReloadFragment.this.amountItems.size(); i++) {
                                                                                                                                                            String str = ReloadFragment.this.amountItems.get(i).label;
                                                                                                                                                            // The flags are set here without notifying the
                                                                                                                                                            // adapter; the chips redraw the next time the text
                                                                                                                                                            // watcher or a new adapter does.
                                                                                                                                                            if (ReloadFragment.this.binding.nameInput.getText().toString().equals(str)) {
                                                                                                                                                                ReloadFragment.this.amountItems.get(i).selected = true;
                                                                                                                                                            } else {
                                                                                                                                                                ReloadFragment.this.amountItems.get(i).selected = false;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            });
                                                                                                                                            // Reached only when every lookup succeeded, so the
                                                                                                                                            // returned root is the same inflated view the
                                                                                                                                            // binding holds.
                                                                                                                                            return this.binding.rootLayout;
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
            }
        }
        // getResourceName gives the full package:type/name form of the ID held in i; a layout
        // without reloadPinET, for example, fails with a message naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
