/*
 * Builds the Surepay deposit screen. onCreateView checks that every required view exists, wires
 * the listeners, and either shows a MaintenanceFragment or requests the Surepay deposit data
 * through SurepayResponseCallback. applyConfig fills the screen from such a JSON object, building
 * the method menu once and showing the first method's banks, amount presets and promotions.
 * Tapping another method runs onItemClick(TopMenuItem, int), which rebuilds banks and presets from
 * the surepayBanks entry at that position and resets the selection indices. Presets and the amount
 * input stay in step: tapping a preset writes its label into the input, and editing or leaving the
 * input marks the preset whose label equals the text.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppConfig;
import app.games.BaseFragment;
import app.net.ApiClient;
import app.ui.binding.FragmentSurepayBinding;
import app.ui.misc.MaintenanceFragment;
import app.util.AppHelper;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurepayFragment
        extends BaseFragment
        implements BankListAdapter.OnBankClickListener, TopMenuAdapter.OnMenuItemClickListener, AmountAdapter.AmountSelectListener {

    /**
     * Set by the three-argument constructor; otherwise onCreateView takes the activity, which must
     * then implement Host.
     */
    public Host host;
    /**
     * Read once when the class loads, from the default config's "webDomain" key, falling back to
     * "" when the key is absent.
     */
    public static String webDomain = AppConfig.getInstance().buildDefaultConfig().optString("webDomain", "");
    public FragmentSurepayBinding binding;
    /**
     * Replaced by a new list, never cleared, in applyConfig and onItemClick; the input listeners
     * read this field on every call, so they always see the current list.
     */
    public ArrayList<AmountItem> amountItems = new ArrayList<>();
    /**
     * Stays null until applyConfig gets past its return for an empty method list, and
     * onItemClick(TopMenuItem, int) reads its size.
     */
    public ArrayList<PaymentOption> promotions;
    public ArrayList<TopMenuItem> paymentMethods;
    public ArrayList<BankInfo> banks;
    /**
     * One entry per element of "surepay_bank" that is a JSON object, in array order;
     * onItemClick(TopMenuItem, int) looks it up by the tapped menu position.
     */
    public ArrayList<AccountDetails> surepayBanks;
    public boolean pending = false;
    /**
     * Overwritten from the arguments in onCreateView, so the bundle, not this field's initial
     * value, decides the mode.
     */
    public boolean maintenanceMode = false;
    /**
     * These indices point into paymentMethods, banks and amountItems, so they must be reset
     * whenever those lists are rebuilt.
     */
    public int selectedMethod = 0, selectedBankIndex = 0, selectedAmountIndex = 0;
    /**
     * selectedBankCode holds the chosen bank's ibanBankCode, or "" when the current method lists
     * no banks.
     */
    public String selectedBankCode = "", maintenanceMessage = "";
    /**
     * Both adapters are recreated whenever a method is applied rather than updated in place.
     */
    public AmountAdapter amountAdapter;
    public BankListAdapter bankAdapter;

    /** The fragment the system re-creates: its arguments give maintenanceMode and its message. */
    public SurepayFragment() {
    }

    /**
     * Writes the values to the fields and to the arguments bundle, so a copy the system re-creates
     * through the empty constructor still reads them in onCreateView.
     */
    public SurepayFragment(Host host, boolean maintenanceMode, String maintenanceMsg) {
        this.host = host;
        this.maintenanceMode = maintenanceMode;
        this.maintenanceMessage = maintenanceMsg;
        setArguments(AppHelper.createStringBundle("maintenance_msg", maintenanceMsg));
        // requireArguments returns the bundle set on the line above, so the flag joins the message
        // in that same bundle.
        requireArguments().putBoolean("maintenance", maintenanceMode);
    }

    /**
     * Every path through the labelled block either returns from inside it or breaks out, so the
     * lines after the block run only when a view is missing and then always end in an exception.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View viewFragment = inflater.inflate(R.layout.fragment_surepay, container, false);
        // Every child view is required; the first one missing is reported after this block.
        int missingId;
        lookup:
        {
            // missingId is set before each lookup, so after a break it names exactly the view that
            // was not found.
            missingId = R.id.PMSelection;
            TextView pmSelection = (TextView) viewFragment.findViewById(R.id.PMSelection);
            if (pmSelection == null) break lookup;
            missingId = R.id.PMTitleLayout;
            LinearLayout pmTitleLayout = (LinearLayout) viewFragment.findViewById(R.id.PMTitleLayout);
            if (pmTitleLayout == null) break lookup;
            missingId = R.id.amountRecyclerView;
            RecyclerView amountRecyclerView = (RecyclerView) viewFragment.findViewById(R.id.amountRecyclerView);
            if (amountRecyclerView == null) break lookup;
            missingId = R.id.bankCardIV;
            ImageView bankCardIV = (ImageView) viewFragment.findViewById(R.id.bankCardIV);
            if (bankCardIV == null) break lookup;
            missingId = R.id.bankRecyclerView;
            RecyclerView bankRecyclerView = (RecyclerView) viewFragment.findViewById(R.id.bankRecyclerView);
            if (bankRecyclerView == null) break lookup;
            missingId = R.id.guideline1;
            Guideline guideline1 = (Guideline) viewFragment.findViewById(R.id.guideline1);
            if (guideline1 == null) break lookup;
            missingId = R.id.guideline2;
            Guideline guideline2 = (Guideline) viewFragment.findViewById(R.id.guideline2);
            if (guideline2 == null) break lookup;
            missingId = R.id.guideline3;
            Guideline guideline3 = (Guideline) viewFragment.findViewById(R.id.guideline3);
            if (guideline3 == null) break lookup;
            missingId = R.id.layout1;
            LinearLayout layout1 = (LinearLayout) viewFragment.findViewById(R.id.layout1);
            if (layout1 == null) break lookup;
            missingId = R.id.layout2;
            LinearLayout layout2 = (LinearLayout) viewFragment.findViewById(R.id.layout2);
            if (layout2 == null) break lookup;
            missingId = R.id.layout3;
            LinearLayout layout3 = (LinearLayout) viewFragment.findViewById(R.id.layout3);
            if (layout3 == null) break lookup;
            missingId = R.id.layout4;
            LinearLayout layout4 = (LinearLayout) viewFragment.findViewById(R.id.layout4);
            if (layout4 == null) break lookup;
            missingId = R.id.noBankCardLayout;
            ConstraintLayout noBankCardLayout = (ConstraintLayout) viewFragment.findViewById(R.id.noBankCardLayout);
            if (noBankCardLayout == null) break lookup;
            missingId = R.id.promoDetailsIcon;
            ImageView promoDetailsIcon = (ImageView) viewFragment.findViewById(R.id.promoDetailsIcon);
            if (promoDetailsIcon == null) break lookup;
            missingId = R.id.promoDetailsLayout;
            LinearLayout promoDetailsLayout = (LinearLayout) viewFragment.findViewById(R.id.promoDetailsLayout);
            if (promoDetailsLayout == null) break lookup;
            missingId = R.id.promoDetailsTV;
            TextView promoDetailsTV = (TextView) viewFragment.findViewById(R.id.promoDetailsTV);
            if (promoDetailsTV == null) break lookup;
            missingId = R.id.reloadAmountET;
            EditText reloadAmountET = (EditText) viewFragment.findViewById(R.id.reloadAmountET);
            if (reloadAmountET == null) break lookup;
            missingId = R.id.reloadAmountTV;
            TextView reloadAmountTV = (TextView) viewFragment.findViewById(R.id.reloadAmountTV);
            if (reloadAmountTV == null) break lookup;
            missingId = R.id.reloadDetailFormLayout;
            ConstraintLayout reloadDetailFormLayout = (ConstraintLayout) viewFragment.findViewById(R.id.reloadDetailFormLayout);
            if (reloadDetailFormLayout == null) break lookup;
            missingId = R.id.reloadDetailTitleLayout;
            LinearLayout reloadDetailTitleLayout = (LinearLayout) viewFragment.findViewById(R.id.reloadDetailTitleLayout);
            if (reloadDetailTitleLayout == null) break lookup;
            missingId = R.id.reloadPinET;
            EditText reloadPinET = (EditText) viewFragment.findViewById(R.id.reloadPinET);
            if (reloadPinET == null) break lookup;
            missingId = R.id.reloadPinTV;
            TextView reloadPinTV = (TextView) viewFragment.findViewById(R.id.reloadPinTV);
            if (reloadPinTV == null) break lookup;
            missingId = R.id.reloadPromotionDropdownIV;
            ImageView reloadPromotionDropdownIV = (ImageView) viewFragment.findViewById(R.id.reloadPromotionDropdownIV);
            if (reloadPromotionDropdownIV == null) break lookup;
            missingId = R.id.reloadPromotionSpinner;
            Spinner reloadPromotionSpinner = (Spinner) viewFragment.findViewById(R.id.reloadPromotionSpinner);
            if (reloadPromotionSpinner == null) break lookup;
            missingId = R.id.reloadPromotionTV;
            TextView reloadPromotionTV = (TextView) viewFragment.findViewById(R.id.reloadPromotionTV);
            if (reloadPromotionTV == null) break lookup;
            missingId = R.id.submitBtn;
            ImageView submitBtn = (ImageView) viewFragment.findViewById(R.id.submitBtn);
            if (submitBtn == null) break lookup;
            missingId = R.id.surepayLayout;
            ConstraintLayout surepayLayout = (ConstraintLayout) viewFragment.findViewById(R.id.surepayLayout);
            if (surepayLayout == null) break lookup;
            missingId = R.id.textView1;
            TextView textView1 = (TextView) viewFragment.findViewById(R.id.textView1);
            if (textView1 == null) break lookup;
            missingId = R.id.textView2;
            TextView textView2 = (TextView) viewFragment.findViewById(R.id.textView2);
            if (textView2 == null) break lookup;
            missingId = R.id.textView3;
            TextView textView3 = (TextView) viewFragment.findViewById(R.id.textView3);
            if (textView3 == null) break lookup;
            missingId = R.id.textView4;
            TextView textView4 = (TextView) viewFragment.findViewById(R.id.textView4);
            if (textView4 == null) break lookup;
            missingId = R.id.textView5;
            TextView textView5 = (TextView) viewFragment.findViewById(R.id.textView5);
            if (textView5 == null) break lookup;
            missingId = R.id.topMenuLV;
            RecyclerView topMenuLV = (RecyclerView) viewFragment.findViewById(R.id.topMenuLV);
            if (topMenuLV == null) break lookup;

            // The inflated view itself must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) viewFragment;
            binding = new FragmentSurepayBinding(root, pmSelection, pmTitleLayout,
                    amountRecyclerView, bankCardIV, bankRecyclerView, guideline1,
                    guideline2, guideline3, layout1,
                    layout2, layout3, layout4, noBankCardLayout,
                    promoDetailsIcon, promoDetailsLayout, promoDetailsTV, reloadAmountET, reloadAmountTV,
                    reloadDetailFormLayout, reloadDetailTitleLayout, reloadPinET, reloadPinTV, reloadPromotionDropdownIV,
                    reloadPromotionSpinner, reloadPromotionTV, submitBtn, surepayLayout,
                    textView1, textView2, textView3, textView4, textView5,
                    topMenuLV, root);

            // Loaded once here and handed to the promo details listener.
            Animation bounceAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce);
            // The arguments override the constructor values; with no arguments at all,
            // requireArguments throws IllegalStateException.
            maintenanceMode = requireArguments().getBoolean("maintenance");
            maintenanceMessage = requireArguments().getString("maintenance_msg");
            // Only when no host was passed in; the cast throws unless the activity implements
            // Host.
            if (host == null) host = (Host) getActivity();

            // In maintenance mode no deposit data is requested; the activity, which must be a
            // DepositActivity, gets setLoading(false) and shows a MaintenanceFragment carrying the
            // same message.
            if (maintenanceMode) {
                ((DepositActivity) getActivity()).setLoading(false);
                binding.footerLayout.setVisibility(View.GONE);

                Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenanceMessage);
                Fragment maintenanceFragment = new MaintenanceFragment();
                maintenanceFragment.setArguments(bundle);
                ((DepositActivity) getActivity()).showFragment(maintenanceFragment);
            } else {
                // enqueue queues the request without waiting for it, and the callback is given
                // this fragment.
                ApiClient.getInstance().getApi().getSurepayDeposit().enqueue(new SurepayResponseCallback(this));
            }

            // These listeners are attached in both modes, and each one receives this fragment.
            binding.iconImage.setOnClickListener(new SurepayPromoSpinnerClickListener(this));
            binding.closeImage.setOnClickListener(new SurepaySubmitClickListener(this));
            binding.layoutFour.setOnClickListener(new SurepayPromoDetailsClickListener(this, bounceAnimation));
            binding.textFour.setOnClickListener(new SurepayPersonalInfoListener(this));
            binding.imageView.setOnClickListener(new PersonalInfoFragmentClickListener(this));

            binding.inputOne.addTextChangedListener(
                    new TextWatcher() {
                        public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        public void afterTextChanged(Editable et) {
                            // Marks only the amount item whose label matches the typed text
                            // exactly, and refreshes the list for each item. amountItems is still
                            // empty until applyConfig has run, so typing before then marks nothing.
                            for (int i = 0; i < amountItems.size(); i++) {
                                String str = amountItems.get(i).label;
                                // The match is exact string equality: with a preset labelled
                                // "100", typing "100.00" or " 100" marks nothing.
                                if (et.toString().equals(str)) {
                                    amountItems.get(i).selected = true;
                                    binding.headerList.getAdapter().notifyDataSetChanged();
                                } else {
                                    amountItems.get(i).selected = false;
                                    binding.headerList.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    }
            );

            binding.inputOne.setOnEditorActionListener(
                    new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Done only drops focus, which fires the focus listener below;
                            // returning false lets the TextView's default Done handling run as
                            // well.
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                binding.inputOne.clearFocus();
                            }
                            return false;
                        }
                    }
            );

            binding.inputOne.setOnFocusChangeListener(
                    new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Leaving the field recomputes the flags with the same exact match as
                            // afterTextChanged; no adapter refresh is made here.
                            if(!hasFocus) {
                                for (int i = 0; i< amountItems.size(); i++) {
                                    String str = amountItems.get(i).label;
                                    if(binding.inputOne.getText().toString().equals(str)) {
                                        amountItems.get(i).selected = true;
                                    } else {
                                        amountItems.get(i).selected = false;
                                    }
                                }
                            }
                        }
                    }
            );

            return binding.rootLayout;
        }
        // getResourceName gives the id in package:type/name form, which ends up in the exception
        // message.
        String resourceName = viewFragment.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills the fragment from a Surepay deposit JSON object. binding must already exist, so
     * onCreateView has to have run; the fragment must be attached, and in the maintenance case its
     * activity must be a DepositActivity.
     */
    public static void applyConfig(SurepayFragment surepayFragment, JSONObject jSONObject) {
        Objects.requireNonNull(surepayFragment);
        // optJSONObject returns null for a missing key, so the response must include a
        // "maintenance" object or the next line throws NullPointerException.
        JSONObject maintenance = jSONObject.optJSONObject("maintenance");
        // Server-side maintenance is shown the same way as the maintenance argument in
        // onCreateView, except that the loading state is left alone.
        if (maintenance.optBoolean("maintenance")) {
            surepayFragment.binding.footerLayout.setVisibility(View.GONE);
            // The message falls back to "" when the object has none.
            Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenance.optString("message", ""));
            Fragment maintenanceFragment = new MaintenanceFragment();
            maintenanceFragment.setArguments(bundle);
            ((DepositActivity) surepayFragment.getActivity()).showFragment(maintenanceFragment);
        } else {
            surepayFragment.binding.footerLayout.setVisibility(View.VISIBLE);
            // At least one saved bank card shows contentLayout and itemList and hides cardLayout;
            // none shows only cardLayout. "user_bank_cards" must be present, since a missing array
            // gives null here.
            if (jSONObject.optJSONArray("user_bank_cards").length() > 0) {
                surepayFragment.binding.cardLayout.setVisibility(View.GONE);
                surepayFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                surepayFragment.binding.itemList.setVisibility(View.VISIBLE);
            } else {
                surepayFragment.binding.cardLayout.setVisibility(View.VISIBLE);
                surepayFragment.binding.contentLayout.setVisibility(View.GONE);
                surepayFragment.binding.itemList.setVisibility(View.GONE);
            }

            // Each element describes one payment method; the same array also feeds the top menu
            // below.
            JSONArray jsonArray = jSONObject.optJSONArray("surepay_bank");
            ArrayList<AccountDetails> surepays = new ArrayList<>(jsonArray.length());

            for (int j = 0; j < jsonArray.length(); ++j) {
                JSONObject item = jsonArray.optJSONObject(j);
                // Elements that are not JSON objects are skipped.
                if (item != null) {
                    AccountDetails account = new AccountDetails();
                    // "code" is stored as name and later compared with "bank", "ewallet" and
                    // "reload_pin"; "amount_range" is stored as accountNo and split on commas into
                    // presets; the method's "bank" array is kept raw in details.
                    account.name = item.optString("code", "");
                    item.optString("name", "");
                    account.accountNo = item.optString("amount_range", "");
                    account.details = item.optJSONArray("bank");
                    surepays.add(account);
                }
            }

            // Replaced on every call, while the menu built from the same array below is created
            // only once.
            surepayFragment.surepayBanks = surepays;
            // The menu and paymentMethods are built only when the list has no adapter yet, so
            // later calls keep the existing menu and its selection.
            if (surepayFragment.binding.itemList.getAdapter() == null) {
                surepayFragment.paymentMethods = TopMenuItem.fromJsonArray(jsonArray);
                surepayFragment.binding.itemList.setLayoutManager(new LinearLayoutManager(surepayFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                TopMenuAdapter topMenuAdapter = new TopMenuAdapter(surepayFragment.binding.rootLayout.getContext(), surepayFragment.paymentMethods, surepayFragment);
                surepayFragment.binding.itemList.setAdapter(topMenuAdapter);
            }

            // The first method is shown by default; an empty "surepay_bank" array leaves the form
            // empty, and an empty bank list gets no hint and an empty code, as in onItemClick.
            if (surepays.isEmpty()) return;
            AccountDetails account = surepays.get(0);
            surepayFragment.banks = BankInfo.parseList(account.details);
            // A new adapter is built with this fragment as its click listener, replacing any
            // adapter from an earlier call.
            surepayFragment.bankAdapter = new BankListAdapter(surepayFragment.requireActivity(), surepayFragment.banks, surepayFragment);
            surepayFragment.binding.gridList.setAdapter(surepayFragment.bankAdapter);
            surepayFragment.binding.gridList.setLayoutManager(new LinearLayoutManager(surepayFragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            surepayFragment.selectedBankCode = surepayFragment.banks.size() > 0 ? surepayFragment.banks.get(0).ibanBankCode : "";
            // split keeps inner empty strings but drops trailing ones: "50,100,,200" gives four
            // presets, one with an empty label; "50,100," gives two; an empty range gives one
            // preset with an empty label.
            String[] accounts = account.accountNo.split(",");
            surepayFragment.amountItems = new ArrayList<>();

            for (int k = 0; k < accounts.length; ++k) {
                // Unlike onItemClick(TopMenuItem, int), no preset starts out selected here.
                surepayFragment.amountItems.add(new AmountItem(accounts[k], false));
            }

            surepayFragment.amountAdapter = new AmountAdapter(surepayFragment.requireActivity(), surepayFragment.amountItems, surepayFragment);
            surepayFragment.binding.headerList.setAdapter(surepayFragment.amountAdapter);
            surepayFragment.binding.headerList.setLayoutManager(new LinearLayoutManager(surepayFragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            if (surepayFragment.banks.size() > 0) {
                // The hint is built from the min label, the first bank's minAmount, " - " and the
                // max label, with the first bank's maxAmount passed separately.
                AppHelper.setHintFromBuilder(new StringBuilder().append(surepayFragment.requireActivity().getResources().getString(R.string.min)).append(surepayFragment.banks.get(0).minAmount).append(" - ").append(surepayFragment.requireActivity().getResources().getString(R.string.max)), surepayFragment.banks.get(0).maxAmount, surepayFragment.binding.inputOne);
            }

            // Codes other than these three leave the title and the three layouts as they were.
            if (account.name.equals("bank")) {
                surepayFragment.binding.titleText.setText(R.string.select_bank);
                surepayFragment.binding.layoutOne.setVisibility(View.VISIBLE);
                surepayFragment.binding.layoutTwo.setVisibility(View.VISIBLE);
                surepayFragment.binding.layoutThree.setVisibility(View.GONE);
            } else if (account.name.equals("ewallet")) {
                surepayFragment.binding.titleText.setText(R.string.select_ewallet);
                surepayFragment.binding.layoutOne.setVisibility(View.VISIBLE);
                surepayFragment.binding.layoutTwo.setVisibility(View.VISIBLE);
                surepayFragment.binding.layoutThree.setVisibility(View.GONE);
            } else if (account.name.equals("reload_pin")) {
                surepayFragment.binding.titleText.setText(R.string.select_pin);
                surepayFragment.binding.layoutOne.setVisibility(View.GONE);
                surepayFragment.binding.layoutTwo.setVisibility(View.GONE);
                surepayFragment.binding.layoutThree.setVisibility(View.VISIBLE);
                // The PIN method shows no amount hint, overriding the one set above.
                surepayFragment.binding.inputOne.setHint("");
            }

            JSONArray promotionList = jSONObject.optJSONArray("promotions");
            // A new list on every call, so promotions from an earlier response are dropped.
            surepayFragment.promotions = new ArrayList<>();

            // Any exception while reading promotions is caught and ignored: a missing "promotions"
            // array or a non-object element stops the loop, keeps the entries read so far and
            // leaves the spinner's adapter as it was.
            try {
                if (promotionList.length() > 0) {
                    for (int i = 0; i < promotionList.length(); ++i) {
                        JSONObject item = promotionList.getJSONObject(i);
                        surepayFragment.promotions.add(
                                new PaymentOption(item.optString("name", ""), item.optString("promo_code", ""), item.optJSONObject("tnc"))
                        );
                    }

                    // ArrayAdapter writes each PaymentOption's toString into dropdownTV, so that
                    // method decides the text shown.
                    ArrayAdapter<PaymentOption> arrayAdapter = new ArrayAdapter<>(surepayFragment.binding.rootLayout.getContext(), R.layout.dropdown_item, R.id.dropdownTV, surepayFragment.promotions);
                    // The open dropdown uses the same row layout as the closed spinner.
                    arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);
                    surepayFragment.binding.spinner.setAdapter(arrayAdapter);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        // The base resume runs on every call; pending is only ever cleared here.
        super.onResume();
        if (pending) {
            pending = false;
        }
    }

    /**
     * Declares no methods; the host only has to implement it.
     */
    public interface Host {}

    /**
     * Moves the selected flag from the last tapped preset to position and copies its label into
     * the input; that setText fires the text watcher, which re-marks presets by exact label and
     * refreshes the list.
     */
    @Override
    public void onItemClick(AmountItem amountOption, int position) {
        int selectedPreviously = selectedAmountIndex;
        selectedAmountIndex = position;
        // selectedAmountIndex must still fall inside amountItems; onItemClick(TopMenuItem, int)
        // resets it to 0 when it rebuilds the list.
        amountItems.get(selectedPreviously).selected = false;
        amountItems.get(position).selected = true;
        binding.inputOne.setText(amountItems.get(position).label);
    }

    /**
     * Applies the tapped method the way applyConfig applies the first one, but also moves the
     * menu's selected flag, resets the bank and amount indices, clears the input and resets the
     * promotion spinner.
     */
    @Override
    public void onItemClick(TopMenuItem topMenuItem, int position) {
        int selectedPreviously = selectedMethod;
        selectedMethod = position;
        paymentMethods.get(selectedPreviously).selected = false;
        paymentMethods.get(position).selected = true;
        selectedBankIndex = 0;
        selectedAmountIndex = 0;

        // position indexes surepayBanks directly, so the menu and surepayBanks must list the
        // methods in the same order.
        AccountDetails method = surepayBanks.get(position);

        banks = BankInfo.parseList(method.details);
        bankAdapter = new BankListAdapter(requireActivity(), banks, this);

        binding.gridList.setAdapter(bankAdapter);
        binding.gridList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        String[] accounts = method.accountNo.split(",");
        amountItems = new ArrayList<>();

        for (int k = 0; k < accounts.length; ++k) {
            // The first preset starts selected, matching selectedAmountIndex 0; with range
            // "50,100", "50" is marked and "100" is not.
            if (k == 0) {
                amountItems.add(new AmountItem(accounts[k], true));
            } else {
                amountItems.add(new AmountItem(accounts[k], false));
            }
        }

        amountAdapter = new AmountAdapter(requireActivity(), amountItems, this);
        binding.headerList.setAdapter(amountAdapter);
        binding.headerList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        // An empty bank list is handled here by clearing the hint and the code.
        if (banks.size() > 0) {
            AppHelper.setHintFromBuilder(
                    new StringBuilder().append(requireActivity().getResources().getString(R.string.min)).append(banks.get(0).minAmount).append(" - ")
                            .append(requireActivity().getResources().getString(R.string.max)),
                    banks.get(0).maxAmount,
                    binding.inputOne
            );

            selectedBankCode = banks.get(0).ibanBankCode;
        } else {
            binding.inputOne.setHint("");
            selectedBankCode = "";
        }

        if (method.name.equals("bank")) {
            binding.titleText.setText(R.string.select_bank);
            binding.layoutOne.setVisibility(View.VISIBLE);
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutThree.setVisibility(View.GONE);
        } else if (method.name.equals("ewallet")) {
            binding.titleText.setText(R.string.select_ewallet);
            binding.layoutOne.setVisibility(View.VISIBLE);
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutThree.setVisibility(View.GONE);
        } else if (method.name.equals("reload_pin")) {
            binding.titleText.setText(R.string.select_pin);
            binding.layoutOne.setVisibility(View.GONE);
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.VISIBLE);
            binding.inputOne.setHint("");
        }

        // Clearing the text fires the text watcher, which re-marks the presets against the empty
        // text.
        binding.inputOne.setText("");
        // promotions must be non-null here, which holds once applyConfig has got past its return
        // for an empty method list.
        if (promotions.size() > 0) {
            // Resets the spinner to the first promotion for the newly chosen method.
            binding.spinner.setSelection(0);
        }
    }

}
