/*
 * Shows the dpay deposit form: a row of payment methods, a bank list for the chosen method, preset
 * amount items tied to an amount field, and a promotion spinner. onCreateView binds the views,
 * then either shows a MaintenanceFragment or sends the deposit request handled by
 * DpayDepositCallback. applyDepositConfig takes the JSON results, fills paymentMethods, banks,
 * rangeItems and promotions, and shows the first method. The two onItemClick handlers read those
 * fields to switch method or pick an amount, so they rely on applyDepositConfig having run. The
 * amount field's watcher and focus listener keep each AmountItem's selected flag in line with the
 * typed text.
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

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppHelper;
import app.games.AppConfig;
import app.games.BaseFragment;
import app.ui.binding.FragmentDpayBinding;
import app.ui.misc.MaintenanceFragment;
import app.net.ApiClient;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class DpayFragment extends BaseFragment implements DpayBankAdapter.BankClickListener, TopMenuAdapter.OnMenuItemClickListener, AmountAdapter.AmountSelectListener {
    /**
     * Set in onCreateView and used by every other method, applyDepositConfig included, so none of
     * them may run before the view is created.
     */
    public FragmentDpayBinding binding;
    public DpayBankAdapter bankAdapter;
    public AmountAdapter rangeAdapter;
    /**
     * Filled by applyDepositConfig from the "dpay_bank" array; the method-row onItemClick reads
     * the entry at the tapped position.
     */
    public ArrayList<PaymentOptionInfo> paymentMethods;
    /**
     * Banks of the current method, rebuilt on each method change; its first entry gives
     * selectedBankCode and the amount hint.
     */
    public ArrayList<BankDetail> banks;
    /**
     * Starts empty so the amount watchers mark nothing before data arrives; each rebuild assigns a
     * new list and hands it to a new AmountAdapter.
     */
    public ArrayList<AmountItem> rangeItems = new ArrayList<>();
    /**
     * Entries of the method row, built only the first time gridList has no adapter.
     */
    public ArrayList<TopMenuItem> methodItems;
    /**
     * Null until applyDepositConfig gets past its empty-method check; the method-row onItemClick
     * calls size() on it.
     */
    public ArrayList<PaymentOption> promotions;
    public boolean pendingRedirect = false;
    public boolean isMaintenance = false;
    /**
     * Each click handler clears the flag at the stored index before storing the new one, so these
     * indexes must point into the current lists; a method change resets the bank and range indexes
     * to 0.
     */
    public int selectedMethodIndex = 0;
    public int selectedBankIndex = 0;
    public int selectedRangeIndex = 0;
    /**
     * bankCode of the current method's first bank, or "" when that method has no banks.
     */
    public String selectedBankCode = "";
    public String maintenanceMessage = "";
    /**
     * Comes from the constructor, or else from the activity in onCreateView, whose cast throws
     * ClassCastException if the activity does not implement Host.
     */
    public Host host;

    static {
        AppConfig.getInstance().getConfig().optString("webDomain", "");
    }

    public interface Host {
    }

    /** The fragment the system re-creates: its arguments give maintenance and its message. */
    public DpayFragment() {
    }

    /**
     * Keeps the values both in fields and in the arguments, because onCreateView reads them back
     * from the arguments, and a re-created fragment has only those.
     */
    public DpayFragment(Host host, boolean maintenance, String mainenanceMsg) {
        this.host = host;
        this.isMaintenance = maintenance;
        this.maintenanceMessage = mainenanceMsg;
        // setArguments must come first: requireArguments throws IllegalStateException while no
        // arguments are set.
        setArguments(AppHelper.createStringBundle("maintenance_msg", mainenanceMsg));
        requireArguments().putBoolean("maintenance", maintenance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dpay, container, false);
        // Bind every required view; the first missing one is reported after this block
        int id;
        // id is updated before each lookup, so after a break it still holds the missing view's id
        // and the exception below can name it; finishing the block returns the bound view instead.
        bind:
        {
            id = R.id.PMSelection;
            TextView pmSelection = (TextView) view.findViewById(id);
            if (pmSelection == null) break bind;
            id = R.id.PMTitleLayout;
            LinearLayout pmTitleLayout = (LinearLayout) view.findViewById(id);
            if (pmTitleLayout == null) break bind;
            id = R.id.amountRecyclerView;
            RecyclerView amountRecyclerView = (RecyclerView) view.findViewById(id);
            if (amountRecyclerView == null) break bind;
            id = R.id.bankCardIV;
            ImageView bankCardIV = (ImageView) view.findViewById(id);
            if (bankCardIV == null) break bind;
            id = R.id.bankRecyclerView;
            RecyclerView bankRecyclerView = (RecyclerView) view.findViewById(id);
            if (bankRecyclerView == null) break bind;
            id = R.id.dpayLayout;
            ConstraintLayout dpayLayout = (ConstraintLayout) view.findViewById(id);
            if (dpayLayout == null) break bind;
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) view.findViewById(id);
            if (guideline1 == null) break bind;
            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) view.findViewById(id);
            if (guideline2 == null) break bind;
            id = R.id.guideline3;
            Guideline guideline3 = (Guideline) view.findViewById(id);
            if (guideline3 == null) break bind;
            id = R.id.layout1;
            LinearLayout layout1 = (LinearLayout) view.findViewById(id);
            if (layout1 == null) break bind;
            id = R.id.layout2;
            LinearLayout layout2 = (LinearLayout) view.findViewById(id);
            if (layout2 == null) break bind;
            id = R.id.layout3;
            LinearLayout layout3 = (LinearLayout) view.findViewById(id);
            if (layout3 == null) break bind;
            id = R.id.layout4;
            LinearLayout layout4 = (LinearLayout) view.findViewById(id);
            if (layout4 == null) break bind;
            id = R.id.noBankCardLayout;
            ConstraintLayout noBankCardLayout = (ConstraintLayout) view.findViewById(id);
            if (noBankCardLayout == null) break bind;
            id = R.id.promoDetailsIcon;
            ImageView promoDetailsIcon = (ImageView) view.findViewById(id);
            if (promoDetailsIcon == null) break bind;
            id = R.id.promoDetailsLayout;
            LinearLayout promoDetailsLayout = (LinearLayout) view.findViewById(id);
            if (promoDetailsLayout == null) break bind;
            id = R.id.promoDetailsTV;
            TextView promoDetailsTV = (TextView) view.findViewById(id);
            if (promoDetailsTV == null) break bind;
            id = R.id.reloadAmountET;
            EditText reloadAmountET = (EditText) view.findViewById(id);
            if (reloadAmountET == null) break bind;
            id = R.id.reloadAmountTV;
            TextView reloadAmountTV = (TextView) view.findViewById(id);
            if (reloadAmountTV == null) break bind;
            id = R.id.reloadDetailFormLayout;
            ConstraintLayout reloadDetailFormLayout = (ConstraintLayout) view.findViewById(id);
            if (reloadDetailFormLayout == null) break bind;
            id = R.id.reloadDetailTitleLayout;
            LinearLayout reloadDetailTitleLayout = (LinearLayout) view.findViewById(id);
            if (reloadDetailTitleLayout == null) break bind;
            id = R.id.reloadPinET;
            EditText reloadPinET = (EditText) view.findViewById(id);
            if (reloadPinET == null) break bind;
            id = R.id.reloadPinTV;
            TextView reloadPinTV = (TextView) view.findViewById(id);
            if (reloadPinTV == null) break bind;
            id = R.id.reloadPromotionDropdownIV;
            ImageView reloadPromotionDropdownIV = (ImageView) view.findViewById(id);
            if (reloadPromotionDropdownIV == null) break bind;
            id = R.id.reloadPromotionSpinner;
            Spinner reloadPromotionSpinner = (Spinner) view.findViewById(id);
            if (reloadPromotionSpinner == null) break bind;
            id = R.id.reloadPromotionTV;
            TextView reloadPromotionTV = (TextView) view.findViewById(id);
            if (reloadPromotionTV == null) break bind;
            id = R.id.submitBtn;
            ImageView submitBtn = (ImageView) view.findViewById(id);
            if (submitBtn == null) break bind;
            id = R.id.textView1;
            TextView textView1 = (TextView) view.findViewById(id);
            if (textView1 == null) break bind;
            id = R.id.textView2;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 == null) break bind;
            id = R.id.textView3;
            TextView textView3 = (TextView) view.findViewById(id);
            if (textView3 == null) break bind;
            id = R.id.textView4;
            TextView textView4 = (TextView) view.findViewById(id);
            if (textView4 == null) break bind;
            id = R.id.textView5;
            TextView textView5 = (TextView) view.findViewById(id);
            if (textView5 == null) break bind;
            id = R.id.topMenuLV;
            RecyclerView topMenuLV = (RecyclerView) view.findViewById(id);
            if (topMenuLV == null) break bind;

            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentDpayBinding(root, pmSelection, pmTitleLayout, amountRecyclerView, bankCardIV,
                    bankRecyclerView, dpayLayout, guideline1, guideline2, guideline3, layout1, layout2, layout3,
                    layout4, noBankCardLayout, promoDetailsIcon, promoDetailsLayout, promoDetailsTV,
                    reloadAmountET, reloadAmountTV, reloadDetailFormLayout, reloadDetailTitleLayout, reloadPinET,
                    reloadPinTV, reloadPromotionDropdownIV, reloadPromotionSpinner, reloadPromotionTV, submitBtn,
                    textView1, textView2, textView3, textView4, textView5, topMenuLV, root);

            //Add animation to footer layout
            Animation bounceAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce);
            // Read from the arguments rather than the fields, so a re-created fragment gets the
            // same values; a fragment with no arguments throws here.
            isMaintenance = requireArguments().getBoolean("maintenance");
            maintenanceMessage = requireArguments().getString("maintenance_msg");
            if (host == null) host = (Host) getActivity();

            // If this branch is under maintenance, show wait fragment
            if (isMaintenance) {
                ((DepositActivity) getActivity()).setLoading(false);
                // No request is sent in this branch, so paymentMethods, promotions and the
                // adapters stay unset for this fragment.
                binding.sidePanel.setVisibility(View.GONE);
                Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenanceMessage);
                MaintenanceFragment waitFragment = new MaintenanceFragment();
                waitFragment.setArguments(bundle);
                ((DepositActivity) getActivity()).showFragment(waitFragment);
            } else {
                // request for payment method
                Call<ResponseBody> depositCall =
                        ApiClient.getInstance().getApi().getDpayDeposit();
                // The response is handled asynchronously by DpayDepositCallback, so the lists and
                // adapters stay unset (rangeItems empty) until it arrives.
                depositCall.enqueue(new DpayDepositCallback(this));
            }

            // Each listener gets this fragment so it can read the fragment's fields and binding
            // when clicked; only the footer listener also gets bounceAnimation.
            binding.footerText.setOnClickListener(new TriggerSelectorClickListener(this));
            binding.infoIcon.setOnClickListener(new ProviderSubmitListener(this));

            binding.footerLayout.setOnClickListener(new SelectionDetailsListener(this, bounceAnimation));

            binding.valueFour.setOnClickListener(new PersonalInfoListener(this));
            binding.headerIcon.setOnClickListener(new DpayPersonalInfoListener(this));


            // The whole text is compared exactly with each label. With labels "50", "100", "200",
            // typing "100" marks only the second item, while "100.0" or " 100" marks none.
            // Duplicate labels are all marked, and selectedRangeIndex is not changed here.
            binding.searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // rangeItems is empty until a deposit response has filled it, so typing before
                    // then marks nothing.
                    for (int i = 0; i < rangeItems.size(); i++) {
                        String label = rangeItems.get(i).label;

                        if (s.toString().equals(label)) {
                            // Highlight the matching amount
                            rangeItems.get(i).selected = true;
                            // The adapter is told to redraw the whole list once for each item
                            // visited.
                            binding.primaryList.getAdapter().notifyDataSetChanged();
                        } else {
                            // Unselect non-matching items
                            rangeItems.get(i).selected = false;
                            binding.primaryList.getAdapter().notifyDataSetChanged();
                        }
                    }

                }
            });

            binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Clearing focus runs the focus listener below, which syncs the amount flags.
                    // Returning false lets the keyboard's default Done handling go on as well.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        binding.searchInput.clearFocus();
                    }
                    return false; // Allow default behavior
                }
            });
            binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Same exact-text match as the watcher, but the flags are only set, with no
                    // adapter notification, so the list shows them at its next redraw.
                    if (!hasFocus) {
                        // Focus lost: sync the selection with the entered amount
                        for (int i = 0; i < rangeItems.size(); i++) {
                            String label = rangeItems.get(i).label;

                            if (binding.searchInput.getText().toString().equals(label)) {
                                // Highlight the matching amount
                                rangeItems.get(i).selected = true;

                            } else {
                                // Unselect non-matching items
                                rangeItems.get(i).selected = false;
                            }
                        }
                    }
                }
            });

            return binding.rootView;
        }
        // getResourceName turns the stored id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        // The base resume runs every time, whether or not a redirect was pending.
        super.onResume();
        // Clear the redirect flag once the fragment is back in front
        if(pendingRedirect) {
            pendingRedirect = false;

        }
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // position indexes both methodItems and paymentMethods. The old flag is cleared before the
        // new one is set, so tapping the already selected method leaves it selected.
        int previous = selectedMethodIndex;
        selectedMethodIndex = position;
        methodItems.get(previous).selected = false;
        methodItems.get(position).selected = true;

        // The bank and amount lists are replaced below, so indexes from the previous method could
        // be out of range; both restart at the first entry.
        selectedBankIndex = 0;
        selectedRangeIndex = 0;
        PaymentOptionInfo payment = paymentMethods.get(position);
        banks = BankDetail.parseList(payment.items);
        bankAdapter = new DpayBankAdapter(requireActivity(), banks, this);
        binding.secondaryList.setAdapter(bankAdapter);
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        // amount_range is split on commas: "50,100,200" gives three items labelled "50", "100" and
        // "200". An empty range still gives one item with an empty label.
        String[] rangeArray = payment.code.split(",");
        rangeItems = new ArrayList<>();
        for(int a = 0; a < rangeArray.length; a++){
            // Only the first item starts selected, matching selectedRangeIndex of 0.
            if(a==0){
                rangeItems.add(new AmountItem(rangeArray[a], true));
            } else {
                rangeItems.add(new AmountItem(rangeArray[a], false));
            }

        }
        rangeAdapter = new AmountAdapter(requireActivity(), rangeItems, this);
        binding.primaryList.setAdapter(rangeAdapter);
        binding.primaryList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        // With no banks, the hint and selectedBankCode are cleared so no earlier method's values
        // stay.
        if(banks.size() > 0 ) {
            // The hint prefix is the "min" text, then the first bank's minAmount, then " - " and
            // the "max" text; maxAmount is passed separately to the helper with the field.
            AppHelper.setHintFromBuilder((new StringBuilder()).append(requireActivity().getResources().getString(R.string.min)).append(banks.get(0).minAmount).append(" - ").append(requireActivity().getResources().getString(R.string.max)), banks.get(0).maxAmount, binding.searchInput);
            selectedBankCode = banks.get(0).bankCode;
        }
        else{
            binding.searchInput.setHint("");
            selectedBankCode = "";
        }

        // A method name other than these three leaves the title and row visibility as the previous
        // method left them.
        if(payment.name.equals("bank")){
            binding.titleText.setText(R.string.select_bank);
            binding.firstRowLayout.setVisibility(View.VISIBLE);
            binding.secondRowLayout.setVisibility(View.VISIBLE);
            binding.thirdRowLayout.setVisibility(View.GONE);
        } else if(payment.name.equals("ewallet")){
            binding.titleText.setText(R.string.select_ewallet);
            binding.firstRowLayout.setVisibility(View.VISIBLE);
            binding.secondRowLayout.setVisibility(View.VISIBLE);
            binding.thirdRowLayout.setVisibility(View.GONE);
        } else if(payment.name.equals("reload_pin")){
            binding.titleText.setText(R.string.select_pin);
            binding.firstRowLayout.setVisibility(View.GONE);
            binding.secondRowLayout.setVisibility(View.GONE);
            binding.thirdRowLayout.setVisibility(View.VISIBLE);
            binding.searchInput.setHint("");
        }
        // Clearing the text runs the watcher with "", which deselects every amount whose label is
        // not empty, including the first item marked selected above.
        binding.searchInput.setText("");
        // promotions must already be set by applyDepositConfig here; with at least one promotion,
        // the spinner goes back to the first.
        if(promotions.size() > 0){
            binding.sortSpinner.setSelection(0);
        }
    }

    @Override
    public void onItemClick(AmountItem item, int position){
        // Same clear-then-set order as the method row, using the index of the last tapped amount.
        int previous = selectedRangeIndex;
        selectedRangeIndex = position;
        rangeItems.get(previous).selected = false;
        rangeItems.get(position).selected = true;

        // Setting the text runs the watcher, which re-marks every item with this label and
        // notifies the adapter, so the list redraws.
        binding.searchInput.setText(rangeItems.get(position).label);
    }

    /**
     * Static: it gets the fragment as an argument and works through its binding, so the fragment's
     * view must already exist. results must hold "maintenance", "user_bank_cards" and "dpay_bank".
     * A missing one leaves a null that throws when it is used.
     */
    public static void applyDepositConfig(DpayFragment controller, JSONObject results) {
        // checks if main or in maintenance
        JSONObject maintenance = results.optJSONObject("maintenance");
        if (maintenance.optBoolean("maintenance")) {
            // remove tabs if in maintenance
            controller.binding.sidePanel.setVisibility(View.GONE);

            Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenance.optString("message", ""));
            MaintenanceFragment waitFragment = new MaintenanceFragment();
            waitFragment.setArguments(bundle);
            ((DepositActivity) controller.getActivity()).showFragment(waitFragment);
        } else {
            controller.binding.sidePanel.setVisibility(View.VISIBLE);

            JSONArray userBankArray = results.optJSONArray("user_bank_cards");
            // Saved bank cards decide the layout: with at least one, topPanel and the method row
            // show and bottomPanel hides; with none, the reverse.
            if (userBankArray.length() > 0 ) {
                controller.binding.bottomPanel.setVisibility(View.GONE);
                controller.binding.topPanel.setVisibility(View.VISIBLE);
                controller.binding.gridList.setVisibility(View.VISIBLE);
            } else {
                controller.binding.bottomPanel.setVisibility(View.VISIBLE);
                controller.binding.topPanel.setVisibility(View.GONE);
                controller.binding.gridList.setVisibility(View.GONE);
            }

            // updates the parent/top layer of deposit layout
            JSONArray dpayBankArray = results.optJSONArray("dpay_bank");
            // Sized to the array length, though entries that are not JSON objects are skipped
            // below.
            ArrayList<PaymentOptionInfo> methodList = new ArrayList<>(dpayBankArray.length());

            for (int i = 0; i < dpayBankArray.length(); i++) {
                JSONObject obj = dpayBankArray.optJSONObject(i);
                if (obj == null) continue;

                PaymentOptionInfo bank = new PaymentOptionInfo();
                // The JSON "code" becomes name and "amount_range" becomes code. For example,
                // {"code":"bank","amount_range":"50,100"} gives name "bank" and code "50,100".
                bank.name = obj.optString("code", "");   // e.g. "bank"
                bank.code = obj.optString("amount_range", "");
                bank.items = obj.optJSONArray("bank");

                methodList.add(bank);
            }

            controller.paymentMethods = methodList;
            // The method row is built only once. A later response replaces paymentMethods but
            // keeps the first methodItems, their selection and selectedMethodIndex.
            if(controller.binding.gridList.getAdapter() == null) {
                controller.methodItems = TopMenuItem.fromJsonArray(dpayBankArray);
                controller.binding.gridList.setLayoutManager(new LinearLayoutManager(controller.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                TopMenuAdapter adapter = new TopMenuAdapter(controller.binding.rootView.getContext(), controller.methodItems, controller);
                controller.binding.gridList.setAdapter(adapter);
            }

            // Without any payment method the form stays empty; a method without banks gets no
            // hint and an empty selectedBankCode, as in onItemClick.
            if (controller.paymentMethods.isEmpty()) return;
            // The first method is shown, matching selectedMethodIndex's starting value of 0.
            PaymentOptionInfo selectedPM = controller.paymentMethods.get(0);
            controller.banks = BankDetail.parseList(selectedPM.items);
            controller.bankAdapter = new DpayBankAdapter(controller.requireActivity(), controller.banks, controller);
            controller.binding.secondaryList.setAdapter(controller.bankAdapter);
            controller.binding.secondaryList.setLayoutManager(new LinearLayoutManager(controller.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            controller.selectedBankCode = controller.banks.size() > 0 ? controller.banks.get(0).bankCode : "";

            // Unlike the method-row onItemClick, every amount starts unselected here. For example,
            // "50,100" gives two unselected items.
            String[] rangeArray = selectedPM.code.split(",");
            controller.rangeItems = new ArrayList<>();
            for(int a = 0; a < rangeArray.length; a++){
                controller.rangeItems.add(new AmountItem(rangeArray[a], false));
            }

            controller.rangeAdapter = new AmountAdapter(controller.requireActivity(), controller.rangeItems, controller);
            controller.binding.primaryList.setAdapter(controller.rangeAdapter);
            controller.binding.primaryList.setLayoutManager(new LinearLayoutManager(controller.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Without banks the hint is not touched, so it keeps whatever text it already had.
            if (controller.banks.size() > 0) {
                AppHelper.setHintFromBuilder((new StringBuilder()).append(controller.requireActivity().getResources().getString(R.string.min)).append(controller.banks.get(0).minAmount).append(" - ").append(controller.requireActivity().getResources().getString(R.string.max)), controller.banks.get(0).maxAmount, controller.binding.searchInput);
            }

            //displays the first selected payment method
            if(selectedPM.name.equals("bank")){
                controller.binding.titleText.setText(R.string.select_bank);
                controller.binding.firstRowLayout.setVisibility(View.VISIBLE);
                controller.binding.secondRowLayout.setVisibility(View.VISIBLE);
                controller.binding.thirdRowLayout.setVisibility(View.GONE);
            } else if(selectedPM.name.equals("ewallet")){
                controller.binding.titleText.setText(R.string.select_ewallet);
                controller.binding.firstRowLayout.setVisibility(View.VISIBLE);
                controller.binding.secondRowLayout.setVisibility(View.VISIBLE);
                controller.binding.thirdRowLayout.setVisibility(View.GONE);
            } else if(selectedPM.name.equals("reload_pin")){
                controller.binding.titleText.setText(R.string.select_pin);
                controller.binding.firstRowLayout.setVisibility(View.GONE);
                controller.binding.secondRowLayout.setVisibility(View.GONE);
                controller.binding.thirdRowLayout.setVisibility(View.VISIBLE);
                controller.binding.searchInput.setHint("");
            }

            // promotions is replaced by a new empty list on every response. If "promotions" is
            // missing, the null array throws inside the try and the list stays empty.
            JSONArray promotionsArray = results.optJSONArray("promotions");
            controller.promotions = new ArrayList<>();

            try {
                // With no promotions no adapter is set, so the spinner keeps any adapter from an
                // earlier response.
                if (promotionsArray.length() > 0) {
                    for (int i = 0; i < promotionsArray.length(); i++) {
                        // getJSONObject throws for an entry that is not an object, so only the
                        // promotions before it are kept, and the spinner gets no new adapter.
                        JSONObject promotion_object = promotionsArray.getJSONObject(i);
                        controller.promotions.add(new PaymentOption(promotion_object.optString("name", ""), promotion_object.optString("promo_code", ""), promotion_object.optJSONObject("tnc")));
                    }


                    // ArrayAdapter shows each PaymentOption's toString() in the dropdownTV view of
                    // every row.
                    ArrayAdapter<PaymentOption> rewardAdapter = new ArrayAdapter(controller.binding.rootView.getContext(), R.layout.dropdown_item, R.id.dropdownTV, controller.promotions);
                    rewardAdapter.setDropDownViewResource(R.layout.dropdown_item);
                    controller.binding.sortSpinner.setAdapter(rewardAdapter);
                }
            } catch (Exception ex) {
                // Leave the promotion spinner empty on malformed data
            }




        }
    }

}
