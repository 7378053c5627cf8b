/*
 * Builds the Hpay deposit form. onCreateView binds every view of the layout and reads the
 * maintenance flag and message from the arguments. It then either shows a maintenance screen or
 * requests the deposit data, and HpayCallback hands that reply to populateResults, which fills the
 * method menu, the first method's channels, the amount presets and the promotion spinner. Choosing
 * a method in the top menu repeats that building through onItemClick, while tapping a preset or
 * typing an amount keeps the presets' selected flags in step with the amount field. The public
 * lists and selection indexes are shared with the click listeners and the callback.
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
import android.view.inputmethod.EditorInfo;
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

import app.games.AppConfig;
import app.games.BaseFragment;
import app.net.ApiClient;
import app.ui.binding.FormScreenBinding;
import app.ui.misc.MaintenanceFragment;
import app.util.AppHelper;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HpayFragment extends BaseFragment implements HpayBankAdapter.OnBankSelectedListener, TopMenuAdapter.OnMenuItemClickListener, AmountAdapter.AmountSelectListener {

    static {
        AppConfig.getInstance().buildDefaultConfig().optString("webDomain", "");
    }

    /**
     * Set in onCreateView once every view is found; populateResults and every handler read it, so
     * none of them may run before the view exists.
     */
    public FormScreenBinding binding;

    /**
     * Replaced by a new adapter whenever a method is applied, either by populateResults or by the
     * top-menu onItemClick.
     */
    public HpayBankAdapter channelAdapter;
    public AmountAdapter amountAdapter;
    /**
     * Holds one entry per object in the reply's "banks" array; the top-menu onItemClick indexes it
     * by the tapped position. It is null until a non-maintenance reply arrives.
     */
    public ArrayList<PaymentInfo> bankList;
    public ArrayList<HpayBankInfo> channelList;
    /**
     * Starts empty rather than null, so the amount watcher and the focus listener can loop over it
     * before any reply; each applied method replaces the list.
     */
    public ArrayList<AmountItem> amountList = new ArrayList<>();
    /**
     * Top-menu items, built from "banks" only by the reply that first sets the menu adapter.
     */
    public ArrayList<TopMenuItem> bankOptions;
    /**
     * Null until a reply with at least one method reaches the promotions step of populateResults.
     */
    public ArrayList<PaymentOption> promotionList;

    public boolean loading = false;
    public boolean maintenance = false;
    /**
     * Index of the flagged top-menu item; the next method choice clears the item at this index.
     */
    public int selectedBank = 0;
    /**
     * Reset to 0 whenever a method is applied in onItemClick.
     */
    public int selectedChannel = 0;
    /**
     * Index of the preset last chosen by a tap; typing in the amount field changes the flags but
     * not this index.
     */
    public int selectedAmount = 0;
    /**
     * Set to the first channel's bank code when a method is applied, or to "" when that method has
     * no channels.
     */
    public String selectedChannelCode = "";
    public String maintenanceMessage = "";

    /**
     * Taken from the host activity in onCreateView when the fragment was created without one.
     */
    public HpayListener listener;

    /** The fragment the system re-creates: its arguments give maintenance and its message. */
    public HpayFragment() {
    }

    /**
     * If maintenance is true, onCreateView shows the maintenance screen with maintenanceMessage and never
     * requests the deposit data.
     */
    public HpayFragment(HpayListener listener, boolean maintenance, String maintenanceMessage)  {
        this.listener = listener;
        this.maintenance = maintenance;
        this.maintenanceMessage = maintenanceMessage;
        // The values go into the arguments as well as the fields because the system restores a
        // re-created fragment's arguments but not its fields; onCreateView reads them back from
        // there.
        setArguments(AppHelper.createStringBundle("maintenance_msg", maintenanceMessage));
        // requireArguments returns the bundle just set, so the flag is added next to the message.
        requireArguments().putBoolean("maintenance", maintenance);
    }

    /**
     * Declares no methods; onCreateView only needs the host activity to be castable to it.
     */
    public interface HpayListener {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (loading) {
            loading = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment's container attaches the
        // returned root.
        View rv = inflater.inflate(R.layout.fragment_hpay, container, false);
        // i is reassigned to each id just before its lookup, so a null lookup leaves i naming that
        // view. If reloadPinET is missing, for example, the error reports the resource name of
        // R.id.reloadPinET.
        int i = R.id.PMSelection;

        // Every view is required; the first missing one is reported below
        missingId: {
            // A break leaves the labeled block, skipping the return and reaching the exception
            // after it.
            TextView pmSelection = (TextView) rv.findViewById(i);
            if (pmSelection == null) break missingId;
            LinearLayout pmTitleLayout = (LinearLayout) rv.findViewById((i = R.id.PMTitleLayout));
            if (pmTitleLayout == null) break missingId;
            RecyclerView amountRecyclerView = (RecyclerView) rv.findViewById((i = R.id.amountRecyclerView));
            if (amountRecyclerView == null) break missingId;
            ImageView bankCardIV = (ImageView) rv.findViewById((i = R.id.bankCardIV));
            if (bankCardIV == null) break missingId;
            RecyclerView bankRecyclerView = (RecyclerView) rv.findViewById((i = R.id.bankRecyclerView));
            if (bankRecyclerView == null) break missingId;
            Guideline guideline1 = (Guideline) rv.findViewById((i = R.id.guideline1));
            if (guideline1 == null) break missingId;
            Guideline guideline2 = (Guideline) rv.findViewById((i = R.id.guideline2));
            if (guideline2 == null) break missingId;
            Guideline guideline3 = (Guideline) rv.findViewById((i = R.id.guideline3));
            if (guideline3 == null) break missingId;
            ConstraintLayout hpayLayout = (ConstraintLayout) rv.findViewById((i = R.id.hpayLayout));
            if (hpayLayout == null) break missingId;
            LinearLayout layout1 = (LinearLayout) rv.findViewById((i = R.id.layout1));
            if (layout1 == null) break missingId;
            LinearLayout layout2 = (LinearLayout) rv.findViewById((i = R.id.layout2));
            if (layout2 == null) break missingId;
            LinearLayout layout3 = (LinearLayout) rv.findViewById((i = R.id.layout3));
            if (layout3 == null) break missingId;
            LinearLayout layout4 = (LinearLayout) rv.findViewById((i = R.id.layout4));
            if (layout4 == null) break missingId;
            ConstraintLayout noBankCardLayout = (ConstraintLayout) rv.findViewById((i = R.id.noBankCardLayout));
            if (noBankCardLayout == null) break missingId;
            ImageView promoDetailsIcon = (ImageView) rv.findViewById((i = R.id.promoDetailsIcon));
            if (promoDetailsIcon == null) break missingId;
            LinearLayout promoDetailsLayout = (LinearLayout) rv.findViewById((i = R.id.promoDetailsLayout));
            if (promoDetailsLayout == null) break missingId;
            TextView promoDetailsTV = (TextView) rv.findViewById((i = R.id.promoDetailsTV));
            if (promoDetailsTV == null) break missingId;
            EditText reloadAmountET = (EditText) rv.findViewById((i = R.id.reloadAmountET));
            if (reloadAmountET == null) break missingId;
            TextView reloadAmountTV = (TextView) rv.findViewById((i = R.id.reloadAmountTV));
            if (reloadAmountTV == null) break missingId;
            ConstraintLayout reloadDetailFormLayout = (ConstraintLayout) rv.findViewById((i = R.id.reloadDetailFormLayout));
            if (reloadDetailFormLayout == null) break missingId;
            LinearLayout reloadDetailTitleLayout = (LinearLayout) rv.findViewById((i = R.id.reloadDetailTitleLayout));
            if (reloadDetailTitleLayout == null) break missingId;
            EditText reloadPinET = (EditText) rv.findViewById((i = R.id.reloadPinET));
            if (reloadPinET == null) break missingId;
            TextView reloadPinTV = (TextView) rv.findViewById((i = R.id.reloadPinTV));
            if (reloadPinTV == null) break missingId;
            ImageView reloadPromotionDropdownIV = (ImageView) rv.findViewById((i = R.id.reloadPromotionDropdownIV));
            if (reloadPromotionDropdownIV == null) break missingId;
            Spinner reloadPromotionSpinner = (Spinner) rv.findViewById((i = R.id.reloadPromotionSpinner));
            if (reloadPromotionSpinner == null) break missingId;
            TextView reloadPromotionTV = (TextView) rv.findViewById((i = R.id.reloadPromotionTV));
            if (reloadPromotionTV == null) break missingId;
            ImageView submitBtn = (ImageView) rv.findViewById((i = R.id.submitBtn));
            if (submitBtn == null) break missingId;
            TextView textView1 = (TextView) rv.findViewById((i = R.id.textView1));
            if (textView1 == null) break missingId;
            TextView textView2 = (TextView) rv.findViewById((i = R.id.textView2));
            if (textView2 == null) break missingId;
            TextView textView3 = (TextView) rv.findViewById((i = R.id.textView3));
            if (textView3 == null) break missingId;
            TextView textView4 = (TextView) rv.findViewById((i = R.id.textView4));
            if (textView4 == null) break missingId;
            TextView textView5 = (TextView) rv.findViewById((i = R.id.textView5));
            if (textView5 == null) break missingId;
            RecyclerView topMenuLV = (RecyclerView) rv.findViewById((i = R.id.topMenuLV));
            if (topMenuLV == null) break missingId;

            // The root view fills both the first and the last slot.
            binding = new FormScreenBinding(
                    (ConstraintLayout) rv,
                    pmSelection,
                    pmTitleLayout,
                    amountRecyclerView,
                    bankCardIV,
                    bankRecyclerView,
                    guideline1,
                    guideline2,
                    guideline3,
                    hpayLayout,
                    layout1,
                    layout2,
                    layout3,
                    layout4,
                    noBankCardLayout,
                    promoDetailsIcon,
                    promoDetailsLayout,
                    promoDetailsTV,
                    reloadAmountET,
                    reloadAmountTV,
                    reloadDetailFormLayout,
                    reloadDetailTitleLayout,
                    reloadPinET,
                    reloadPinTV,
                    reloadPromotionDropdownIV,
                    reloadPromotionSpinner,
                    reloadPromotionTV,
                    submitBtn,
                    textView1,
                    textView2,
                    textView3,
                    textView4,
                    textView5,
                    topMenuLV,
                    (ConstraintLayout) rv
            );

            // Loaded once and handed to the promo details listener.
            Animation jumpAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce);
            // Read from the arguments so that a fragment re-created through the empty constructor
            // gets the same values as one built with the full constructor.
            maintenance = requireArguments().getBoolean("maintenance");
            maintenanceMessage = requireArguments().getString("maintenance_msg");
            // Without a listener from the constructor, the host activity must implement
            // HpayListener or the cast throws.
            if (listener == null) listener = (HpayListener) getActivity();

            // In maintenance no data request is sent, so this branch switches off the loading
            // indicator itself, hides the bottom layout and shows a MaintenanceFragment with the
            // stored message.
            if (maintenance) {
                ((DepositActivity) getActivity()).setLoading(false);

                binding.bottomLayout.setVisibility(View.GONE);

                Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenanceMessage);
                MaintenanceFragment fragment = new MaintenanceFragment();
                fragment.setArguments(bundle);
                ((DepositActivity) getActivity()).showFragment(fragment);
            } else {
                // The callback calls populateResults, which fills bankList, amountList and
                // promotionList; until then bankList and promotionList are null and amountList is
                // empty.
                ApiClient.getInstance().getApi().getHpayInfo().enqueue(new HpayCallback(this));
            }

            // These listeners are attached in both branches; each gets this fragment and reads its
            // shared fields when tapped.
            binding.iconTwo.setOnClickListener(new HpayPromoSpinnerClickListener(this));
            binding.iconThree.setOnClickListener(new SubmitClickListener(this));

            binding.panelFour.setOnClickListener(new HpayPromoDetailsClickListener(this, jumpAnim));
            binding.labelEight.setOnClickListener(new PersonalInfoNavListener(this));
            binding.iconOne.setOnClickListener(new PersonalInfoClickListener(this));

            TextWatcher amountInputWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // amountList is empty until the server reply arrives, so typing before then
                    // marks nothing.
                    for (int i = 0; i < amountList.size(); i++) {
                        String amount = amountList.get(i).label;

                        // Labels match only as exact strings. With presets "50", "100" and "200",
                        // typing "100" flags the second and clears the others, while "100.0" flags
                        // none.
                        if (s.toString().equals(amount)) {
                            amountList.get(i).selected = true;
                            binding.listOne.getAdapter().notifyDataSetChanged();
                        } else {
                            amountList.get(i).selected = false;
                            binding.listOne.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            };

            // The watcher runs after every edit of the amount field, including text set by code.
            binding.inputOne.addTextChangedListener(amountInputWatcher);

            binding.inputOne.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Clearing focus on Done runs the focus listener below; returning false leaves
                    // the action unconsumed, so the default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        binding.inputOne.clearFocus();
                    }
                    return false;
                }
            });

            binding.inputOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String amount;

                    // On focus loss the flags are matched against the text once more, as in the
                    // watcher, but the adapter is not refreshed here.
                    if (!hasFocus) {
                        for (int i = 0; i < amountList.size(); i++) {
                            amount = amountList.get(i).label;

                            if (binding.inputOne.getText().toString().equals(amount)) {
                                amountList.get(i).selected = true;
                            } else {
                                amountList.get(i).selected = false;
                            }
                        }
                    }
                }
            });

            return binding.rootLayout;
        }

        // Reached only by a break from the block above, with i holding the id that was not found.
        String resourceName = rv.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onItemClick(AmountItem option, int position) {
        // The old index is read before selectedAmount changes: with 0 selected, tapping 2 clears
        // item 0 and flags item 2.
        int preSelection = selectedAmount;
        selectedAmount = position;
        amountList.get(preSelection).selected = false;
        amountList.get(selectedAmount).selected = true;
        // Setting the label as text also fires the amount watcher, which re-marks the presets
        // whose labels equal it.
        binding.inputOne.setText(amountList.get(position).label);
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // The flag moves from the old index to the tapped one, as it does for amounts.
        int preSelection = selectedBank;
        selectedBank = position;
        bankOptions.get(preSelection).selected = false;
        bankOptions.get(selectedBank).selected = true;

        // Both indexes are reset because the channel and amount lists are rebuilt for the new
        // method.
        selectedChannel = 0;
        selectedAmount = 0;

        // bankList is indexed by the top-menu position, so both lists must keep the same order.
        PaymentInfo info = bankList.get(position);

        // The method's "bank" array from the reply, kept in the maintenance field, supplies its
        // channels.
        channelList = HpayBankInfo.parseList(info.maintenance);
        channelAdapter = new HpayBankAdapter(requireActivity(), channelList, this);
        binding.listTwo.setAdapter(channelAdapter);
        binding.listTwo.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The amount range is a comma-separated list: "50,100,200" gives three presets with the
        // first flagged, and an empty range gives one preset with an empty label.
        String[] amounts = info.code.split(",");

        amountList = new ArrayList<>();

        for (int i = 0; i < amounts.length; i++) {
            if (i == 0) {
                amountList.add(new AmountItem(amounts[i], true));
            } else {
                amountList.add(new AmountItem(amounts[i], false));
            }
        }

        amountAdapter = new AmountAdapter(requireActivity(), amountList, this);
        binding.listOne.setAdapter(amountAdapter);
        binding.listOne.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The hint comes from the first channel's min and max; with no channels the hint is
        // cleared and no channel code is kept.
        if (channelList.size() > 0) {
            AppHelper.setHintFromBuilder(
                    new StringBuilder()
                            .append(requireActivity().getResources().getString(R.string.min))
                            .append(channelList.get(0).minAmount)
                            .append(" - ")
                            .append(requireActivity().getResources().getString(R.string.max)),
                    channelList.get(0).maxAmount,
                    binding.inputOne
            );

            selectedChannelCode = channelList.get(0).bankCode;
        } else {
            binding.inputOne.setHint("");
            selectedChannelCode = "";
        }

        // The method code picks the title and panels. "bank" and "ewallet" show panels one and
        // two, and "reload_pin" shows panel three and clears the hint; any other code leaves the
        // title and panels as they were.
        if (info.name.equals("bank")) {
            binding.titleText.setText(R.string.select_bank);
            binding.panelOne.setVisibility(View.VISIBLE);
            binding.panelTwo.setVisibility(View.VISIBLE);
            binding.panelThree.setVisibility(View.GONE);
        } else if (info.name.equals("ewallet")) {
            binding.titleText.setText(R.string.select_ewallet);
            binding.panelOne.setVisibility(View.VISIBLE);
            binding.panelTwo.setVisibility(View.VISIBLE);
            binding.panelThree.setVisibility(View.GONE);
        } else if (info.name.equals("reload_pin")){
            binding.titleText.setText(R.string.select_pin);
            binding.panelOne.setVisibility(View.GONE);
            binding.panelTwo.setVisibility(View.GONE);
            binding.panelThree.setVisibility(View.VISIBLE);

            binding.inputOne.setHint("");
        }

        // Clearing the field fires the amount watcher, which compares "" with every preset label.
        binding.inputOne.setText("");

        // Resets the promotion spinner to its first entry; this needs promotionList, which an
        // earlier reply filled.
        if (promotionList.size() > 0) {
            binding.spinner.setSelection(0);
        }
    }

    /**
     * Applies the deposit data reply. This fails if "maintenance", "user_bank_cards", "banks" or
     * "promotions" is missing, because the optional getters return null there; an empty "banks"
     * leaves the form without methods.
     */
    public static void populateResults(HpayFragment fragment, JSONObject results) {
        // optBoolean yields false when the key is absent, so only an explicit true shows
        // maintenance.
        JSONObject maintenanceObj = results.optJSONObject("maintenance");
        boolean maintenance = maintenanceObj.optBoolean("maintenance");
        if (maintenance) {
            // Shows the same maintenance screen as onCreateView, but with the message taken from
            // the reply.
            fragment.binding.bottomLayout.setVisibility(View.GONE);

            Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenanceObj.optString("message", ""));
            MaintenanceFragment fr = new MaintenanceFragment();
            fr.setArguments(bundle);
            ((DepositActivity) fragment.getActivity()).showFragment(fr);
        } else {
            // Shows the bottom layout, which the maintenance paths hide.
            fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
            //Show bank card layout
            JSONArray bankCardArray = results.optJSONArray("user_bank_cards");
            // Saved cards switch the screen to the card layout and the method menu; with none,
            // only the form layout shows.
            if(bankCardArray.length() > 0) {
                fragment.binding.formLayout.setVisibility(View.GONE);
                fragment.binding.cardLayout.setVisibility(View.VISIBLE);
                fragment.binding.listThree.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.formLayout.setVisibility(View.VISIBLE);
                fragment.binding.cardLayout.setVisibility(View.GONE);
                fragment.binding.listThree.setVisibility(View.GONE);
            }

            JSONArray banks = results.optJSONArray("banks");
            // Sized for every entry, but entries that are not objects are skipped, so the list can
            // be shorter than "banks".
            ArrayList<PaymentInfo> paymentOptions = new ArrayList<>(banks.length());

            for (int i = 0; i < banks.length(); i++) {
                JSONObject bankObj = banks.optJSONObject(i);

                if (bankObj != null) {
                    PaymentInfo info = new PaymentInfo();
                    // "code" goes into info.name, which later picks the title and panels, and
                    // "amount_range" goes into info.code.
                    info.name = bankObj.optString("code", "");
                    bankObj.optString("name", "");
                    info.code = bankObj.optString("amount_range", "");
                    // optJSONArray gives null when "bank" is missing or is not an array.
                    info.maintenance = bankObj.optJSONArray("bank");

                    paymentOptions.add(info);
                }
            }

            fragment.bankList = paymentOptions;

            // The menu and bankOptions are built only when listThree has no adapter yet, so a
            // later reply replaces bankList but keeps the existing menu items.
            if (fragment.binding.listThree.getAdapter() == null) {
                fragment.bankOptions = TopMenuItem.fromJsonArray(banks);

                fragment.binding.listThree.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));

                TopMenuAdapter adapter = new TopMenuAdapter(fragment.binding.rootLayout.getContext(), fragment.bankOptions, fragment);
                fragment.binding.listThree.setAdapter(adapter);
            }

            // The first method is applied directly rather than through onItemClick; unlike
            // that path, no preset starts as selected. Without any method the form stays empty.
            if (paymentOptions.isEmpty()) return;
            PaymentInfo first = paymentOptions.get(0);

            fragment.channelList = HpayBankInfo.parseList(first.maintenance);
            fragment.channelAdapter = new HpayBankAdapter(fragment.requireActivity(), fragment.channelList, fragment);
            fragment.binding.listTwo.setAdapter(fragment.channelAdapter);
            fragment.binding.listTwo.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));

            // Holds the first channel's code, or "" when the first method has no channels.
            fragment.selectedChannelCode = fragment.channelList.size() > 0 ? fragment.channelList.get(0).bankCode : "";

            // Split as in onItemClick, so "50,100,200" gives three presets, but here all of them
            // start unflagged.
            String[] amounts = first.code.split(",");

            fragment.amountList = new ArrayList<>();

            for (int i = 0; i < amounts.length; i++) {
                fragment.amountList.add(new AmountItem(amounts[i], false));
            }

            fragment.amountAdapter = new AmountAdapter(fragment.requireActivity(), fragment.amountList, fragment);
            fragment.binding.listOne.setAdapter(fragment.amountAdapter);
            fragment.binding.listOne.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));

            // With no channels the hint is left as it was, whereas onItemClick clears it.
            if (fragment.channelList.size() > 0) {
                AppHelper.setHintFromBuilder(
                        new StringBuilder()
                                .append(fragment.requireActivity().getResources().getString(R.string.min))
                                .append(fragment.channelList.get(0).minAmount)
                                .append(" - ")
                                .append(fragment.requireActivity().getResources().getString(R.string.max)),
                        fragment.channelList.get(0).maxAmount,
                        fragment.binding.inputOne
                );
            }

            // Makes the same title and panel choice as onItemClick, here for the first method.
            if (first.name.equals("bank")) {
                fragment.binding.titleText.setText(R.string.select_bank);
                fragment.binding.panelOne.setVisibility(View.VISIBLE);
                fragment.binding.panelTwo.setVisibility(View.VISIBLE);
                fragment.binding.panelThree.setVisibility(View.GONE);
            } else if (first.name.equals("ewallet")) {
                fragment.binding.titleText.setText(R.string.select_ewallet);
                fragment.binding.panelOne.setVisibility(View.VISIBLE);
                fragment.binding.panelTwo.setVisibility(View.VISIBLE);
                fragment.binding.panelThree.setVisibility(View.GONE);
            } else if (first.name.equals("reload_pin")){
                fragment.binding.titleText.setText(R.string.select_pin);
                fragment.binding.panelOne.setVisibility(View.GONE);
                fragment.binding.panelTwo.setVisibility(View.GONE);
                fragment.binding.panelThree.setVisibility(View.VISIBLE);

                fragment.binding.inputOne.setHint("");
            }

            JSONArray promotions = results.optJSONArray("promotions");
            // A new list on each reply that gets this far, so promotions from an earlier reply are
            // dropped even if this one fails to parse.
            fragment.promotionList = new ArrayList<>();

            try {
                // The spinner adapter is set only when there is at least one promotion; an empty
                // array keeps whatever adapter the spinner already had.
                if (promotions.length() > 0) {
                    for (int i = 0; i < promotions.length(); i++) {
                        // getJSONObject throws on an entry that is not an object. The catch below
                        // then ends the loop without a message, keeping the entries read so far
                        // and setting no new adapter.
                        JSONObject promotion = promotions.getJSONObject(i);
                        fragment.promotionList.add(
                                new PaymentOption(
                                        promotion.optString("name", ""),
                                        promotion.optString("promo_code", ""),
                                        promotion.optJSONObject("tnc")
                                )
                        );
                    }

                    // ArrayAdapter shows each PaymentOption's toString in the dropdownTV text view
                    // of each row.
                    ArrayAdapter<PaymentOption> promotionAdapter = new ArrayAdapter<PaymentOption>(fragment.binding.rootLayout.getContext(), R.layout.dropdown_item, R.id.dropdownTV, fragment.promotionList);

                    // The open dropdown uses the same row layout as the closed spinner.
                    promotionAdapter.setDropDownViewResource(R.layout.dropdown_item);
                    fragment.binding.spinner.setAdapter(promotionAdapter);
                }
            } catch (Exception e) { }

        }
    }
}
