/*
 * Builds a deposit form from a config fetched in the background: a menu of payment methods, a bank
 * list and amount chips for the chosen method, an amount field, and a promotions spinner.
 * onCreateView either hands the screen to a maintenance fragment or enqueues the config request,
 * whose JSON goes to applyDepositConfig to fill bankOptions, paymentMethods, banks, chips and
 * promotions and show the first method. A method click rebuilds banks and chips for that position.
 * Chip clicks write a label into the amount field, and the field's text watcher re-marks which
 * chip is selected. All of this runs through the shared public fields, and a method click relies
 * on bankOptions and promotions, which only applyDepositConfig assigns.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppConfig;
import app.games.BaseFragment;
import app.ui.binding.FragmentTpayBinding;
import app.games.dialogs.deposit.Country;
import app.ui.misc.MaintenanceFragment;
import app.net.ApiClient;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;
import app.util.AppHelper;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives its own list clicks: bank taps from BankAdapter, method taps from TopMenuAdapter and
 * amount taps from AmountAdapter, with the two onItemClick overloads told apart by argument type.
 */
public class DepositFragment extends BaseFragment implements BankAdapter.BankSelectListener, TopMenuAdapter.OnMenuItemClickListener, AmountAdapter.AmountSelectListener{

    /**
     * Declares no methods; the fragment only stores the host it is given.
     */
    public  interface DepositHost {

    }

    public DepositHost listener;
    public Country depositSource;
    public FragmentTpayBinding binding;
    /**
     * Menu entries for the payment methods; a method click uses the same position to index this
     * list and bankOptions.
     */
    public ArrayList<TopMenuItem> paymentMethods;
    public ArrayList<TpayBankInfo> banks;
    public BankAdapter bankAdapter;
    /**
     * One entry per object in the config's "banks" array: name comes from "code", code from
     * "amount_range" (comma-separated chip labels) and items from "bank".
     */
    public ArrayList<PaymentMethodInfo> bankOptions;
    public AmountAdapter chipAdapter;
    /**
     * Starts empty so the text and focus listeners can loop over it before the config arrives.
     */
    public ArrayList<AmountItem> chips = new ArrayList<>();
    public ArrayList<PaymentOption> promotions;

    public boolean isMaintenance = false;
    /**
     * Index of the menu entry flagged selected; a method click clears the flag at this index
     * before moving it.
     */
    public int selectedPaymentIndex = 0;
    public int selectedBankIndex = 0;
    public int selectedChipIndex = 0;
    /**
     * Bank code of the first bank in the current method, or empty when that method has no banks.
     */
    public String selectedBankCode = "";
    public String maintenanceMessage= "";

    /**
     * onResume only ever sets this back to false.
     */
    public boolean awaitingResult = false;

    // Reads the web domain from the default config; the value is not kept.
    static {
        AppConfig.getInstance().buildDefaultConfig().optString("webDomain", "");
    }

    /**
     * depositSource may be null here; onCreateView then takes it from the hosting DepositActivity.
     */
    public DepositFragment(DepositHost listener, Country depositSource, boolean isMaintenance, String maintenanceMessage) {
        this.listener = listener;
        this.depositSource = depositSource;
        this.isMaintenance = isMaintenance;
        this.maintenanceMessage = maintenanceMessage;

    }

    /**
     * The framework re-creates the fragment with this one; a fragment in maintenance has already
     * put the maintenance message in its place, so the defaults hold.
     */
    public DepositFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared on every resume, so the flag never outlives one pause and resume.
        if(awaitingResult) {
            awaitingResult = false;
        }
    }

    /**
     * Moves the selected flag from the old chip to the tapped one, then writes the tapped chip's
     * label into the amount field; that setText fires afterTextChanged, which re-marks chips by
     * label and refreshes the adapter, so no notify is needed here.
     */
    @Override
    public void onItemClick(AmountItem amountOption, int position) {
        int oldPosition = selectedChipIndex;
        selectedChipIndex = position;
        // first deselect old one
        chips.get(oldPosition).selected = false;
        // then select current one
        chips.get(position).selected = true;
        binding.emailInput.setText(chips.get(position).label);

    }

    /**
     * Switches payment method: moves the menu flag, then rebuilds the bank list, chips, hint,
     * title and visible rows from bankOptions at the same position.
     */
    @Override
    public void onItemClick(TopMenuItem item, int position) {
        int oldPosition = selectedPaymentIndex;
        selectedPaymentIndex = position;
        // first deselect old one
        paymentMethods.get(oldPosition).selected = false;
        // then select current one
        paymentMethods.get(position).selected = true;


        // A new method has its own banks and chips, so both selections go back to the first
        // entry to match the rebuilt lists.
        selectedBankIndex = 0;
        selectedChipIndex = 0;

        PaymentMethodInfo paymentMethodInfo = bankOptions.get(position);

        // Each click builds a new BankAdapter over a fresh list, replacing the previous adapter
        // and its list.
        banks = TpayBankInfo.parseList(paymentMethodInfo.items);
        bankAdapter = new BankAdapter(requireActivity(), banks, DepositFragment.this);
        binding.secondList.setAdapter(bankAdapter);
        binding.secondList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

        // The amount range becomes one chip per comma-separated part, e.g. "50,100,500" gives
        // three chips; an empty range still gives one chip with an empty label.
        String[] div = paymentMethodInfo.code.split(",");

       chips = new ArrayList<>();
       // Only the first chip starts selected, matching selectedChipIndex reset to 0 above.
       for(int i=0; i<div.length;i++){
           if(i==0)
            chips.add(new AmountItem(div[i], true));
           else
            chips.add(new AmountItem(div[i], false));
        }

        chipAdapter = new AmountAdapter(requireActivity(), chips, DepositFragment.this);
        binding.itemList.setAdapter(chipAdapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

        // The hint shows the first bank's range as min, then " - ", then max. With no
        // options the hint and the selected code are cleared, so later code sees an empty code and
        // not a stale one.
        if(banks.size() > 0) {
            // The builder holds the localized min text, the first bank's minAmount and " - " plus
            // the max text; the first bank's maxAmount is passed separately to AppHelper, which
            // sets the hint on the amount field.
            AppHelper.setHintFromBuilder(new StringBuilder().append(requireActivity().getResources().getString(R.string.min)).append(banks.get(0).minAmount).append(" - ").append(requireActivity().getResources().getString(R.string.max)),
                    banks.get(0).maxAmount, binding.emailInput);
            selectedBankCode = banks.get(0).bankCode;
        }
        else{
            binding.emailInput.setHint("");
            selectedBankCode = "";
        }

      // Names are the config's "code" values; any other name leaves the title and the three rows
      // as the previous method set them.
      if(paymentMethodInfo.name.equals("bank")){
          binding.titleText.setText(R.string.select_bank);
          binding.rowOne.setVisibility(View.VISIBLE);
          binding.rowTwo.setVisibility(View.VISIBLE);
          binding.rowThree.setVisibility(View.GONE);
      }else if(paymentMethodInfo.name.equals("ewallet")){
          binding.titleText.setText(R.string.select_ewallet);
          binding.rowOne.setVisibility(View.VISIBLE);
          binding.rowTwo.setVisibility(View.VISIBLE);
          binding.rowThree.setVisibility(View.GONE);
      }else if(paymentMethodInfo.name.equals("reload_pin")){
          binding.titleText.setText(R.string.select_pin);
          binding.rowOne.setVisibility(View.GONE);
          binding.rowTwo.setVisibility(View.GONE);
          binding.rowThree.setVisibility(View.VISIBLE);

          // A PIN reload takes no amount range, so the hint set above is cleared again.
          binding.emailInput.setHint("");
      }

        // Clearing the field fires the text watcher, which unselects every chip whose label is not
        // empty; for "50,100" both chips end up unselected even though the loop above marked the
        // first.
        binding.emailInput.setText("");

        // Puts the promotions spinner back on its first entry; with no promotions the spinner is
        // left alone.
        if(promotions.size()>0)
             binding.typeSpinner.setSelection(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentTpayBinding.inflate(inflater, container, false);
        Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce);

        // In maintenance the host activity is marked unavailable, the bottom bar is hidden and a
        // MaintenanceFragment gets the message under "maintenance_msg"; no config request is sent.
        if(isMaintenance){
            ((DepositActivity)getActivity()).setAvailable(Boolean.FALSE);
            binding.bottomLayout.setVisibility(View.GONE);

            Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenanceMessage);
            Fragment fragment = new MaintenanceFragment();
            fragment.setArguments(bundle);
            ((DepositActivity)getActivity()).showFragment(fragment);
        }else{

             // The response comes back later through the callback, which presumably ends up in
             // applyDepositConfig. Until then chips is empty, and the text and focus listeners
             // below match no chip.
             ApiClient.getInstance().getApi().getDepositConfig().enqueue(new DepositResponseCallback(this));

        }


        // The click handlers are separate classes that each receive this fragment.
        binding.avatarImage.setOnClickListener(new ForwardClickListener(this));

        binding.badgeImage.setOnClickListener(new TpaySubmitListener(this));

        binding.infoRow.setOnClickListener(new TpayPromoDetailsClickListener(this, animation));

        binding.fieldFour.setOnClickListener(new TpayPersonalInfoListener(this));

        binding.imageView.setOnClickListener(new WalletPersonalInfoListener(this));


        // Only afterTextChanged acts: every chip whose label equals the whole text exactly becomes
        // selected and all others unselected, e.g. "100" selects chip "100" while "100.0" selects
        // none.
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for(int i =0 ; i < chips.size();i++) {
                    String label = chips.get(i).label;
                    if (s.toString().equals(label)) {
                        chips.get(i).selected = true;
                        binding.itemList.getAdapter().notifyDataSetChanged();
                    } else {
                        chips.get(i).selected = false;
                        binding.itemList.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });

        // Returning false lets the default done handling still run after focus is cleared, and
        // losing focus triggers the focus listener below.
        binding.emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    binding.emailInput.clearFocus();
                }
                return false;
            }
        });

        // On losing focus, chips are re-marked by the same exact label match as the text watcher,
        // but the adapter is not notified here.
        binding.emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    for(int i=0;i < chips.size();i++) {
                        String label = chips.get(i).label;
                        if (binding.emailInput.getText().toString().equals(label)) {
                            chips.get(i).selected = true;
                        } else {
                            chips.get(i).selected = false;
                        }
                    }
                }
            }
        });

        // A re-created fragment takes the deposit screen's source.
        if (depositSource == null) {
            depositSource = ((DepositActivity) requireActivity()).depositSource;
        }
        // The header shows "+" followed by the source's number.
        binding.headerText.setText(AppHelper.newBuilderWith("+").append(depositSource.number).toString());

        return binding.getRoot();
    }


    /**
     * Static entry for the config response, working on the given fragment. It expects "main" to
     * carry a "maintenance" object and "user_bank_cards", "banks" and "promotions" arrays, since
     * each is read without a null check.
     */
    public static void applyDepositConfig(final DepositFragment self, JSONObject main) {
        final JSONObject maintenance = main.optJSONObject("maintenance");
        // Same maintenance hand-off as in onCreateView, except the activity is not marked
        // unavailable.
        if (maintenance.optBoolean("maintenance")) {
            self.binding.bottomLayout.setVisibility(View.GONE);

            Bundle bundle = AppHelper.createStringBundle("maintenance_msg", maintenance.optString("message", ""));
            Fragment fragment = new MaintenanceFragment();
            fragment.setArguments(bundle);
            ((DepositActivity) self.getActivity()).showFragment(fragment);
        } else {
            self.binding.bottomLayout.setVisibility(View.VISIBLE);

            // With saved bank cards the panel is hidden and the footer and method menu are shown;
            // with none, the reverse.
            if (main.optJSONArray("user_bank_cards").length() > 0) {
                self.binding.panelLayout.setVisibility(View.GONE);
                self.binding.footerLayout.setVisibility(View.VISIBLE);
                self.binding.thirdList.setVisibility(View.VISIBLE);
            } else {
                self.binding.panelLayout.setVisibility(View.VISIBLE);
                self.binding.footerLayout.setVisibility(View.GONE);
                self.binding.thirdList.setVisibility(View.GONE);
            }

            final JSONArray bankList = main.optJSONArray("banks");
            ArrayList<PaymentMethodInfo> list = new ArrayList<>(bankList.length());
            // Entries that are not JSON objects are skipped, so bankOptions can be shorter than
            // "banks".
            for (int li = 0; li < bankList.length(); li++) {
                JSONObject jo = bankList.optJSONObject(li);
                if (jo != null) {
                    PaymentMethodInfo info = new PaymentMethodInfo();
                    info.name = jo.optString("code", "");
                    jo.optString("name", "");
                    info.code = jo.optString("amount_range", "");
                    info.items = jo.optJSONArray("bank");
                    list.add(info);
                }
            }

            self.bankOptions = list;

            // The method menu is built only when thirdList has no adapter yet; later responses
            // keep the existing menu and paymentMethods but still replace bankOptions.
            if (self.binding.thirdList.getAdapter() == null) {
               self.paymentMethods = TopMenuItem.fromJsonArray(bankList);

                self.binding.thirdList.setLayoutManager(new LinearLayoutManager(self.requireContext(), RecyclerView.HORIZONTAL, false));
                TopMenuAdapter adapter =
                        new TopMenuAdapter(self.binding.getRoot().getContext(), self.paymentMethods, self);
                self.binding.thirdList.setAdapter(adapter);
            }

            // Takes the first entry without a size check, so an empty "banks" array throws here.
            // A method with no "bank" items gets no selected code and no hint, as on a menu click.
            PaymentMethodInfo selected = self.bankOptions.get(0);
            self.banks = TpayBankInfo.parseList(selected.items);
            self.bankAdapter = new BankAdapter(self.requireActivity(), self.banks, self);
            self.binding.secondList.setAdapter(self.bankAdapter);
            self.binding.secondList.setLayoutManager(new LinearLayoutManager(self.requireActivity(), RecyclerView.HORIZONTAL, false));
            // Mirrors the menu click: first bank's code, or empty when the first method has no
            // banks.
            self.selectedBankCode = self.banks.isEmpty() ? "" : self.banks.get(0).bankCode;


            String[] div = selected.code.split(",");
            self.chips = new ArrayList<>();
            // Unlike a menu click, every chip starts unselected here, and selectedChipIndex is
            // left as it was.
            for (int i = 0; i < div.length; i++) {
                    self.chips.add(new AmountItem(div[i], false));
            }
            self.chipAdapter = new AmountAdapter(self.requireActivity(), self.chips, self);
            self.binding.itemList.setAdapter(self.chipAdapter);
            self.binding.itemList.setLayoutManager(new LinearLayoutManager(self.requireActivity(), RecyclerView.HORIZONTAL, false));

            // With no banks the hint is not touched, so any earlier hint stays.
            if (!self.banks.isEmpty()) {
                AppHelper.setHintFromBuilder(new StringBuilder().append(self.requireActivity().getResources().getString(R.string.min)).append(self.banks.get(0).minAmount).append(" - ").append(self.requireActivity().getResources().getString(R.string.max)),
                        self.banks.get(0).maxAmount, self.binding.emailInput);
            }

            // Same title and row choice as onItemClick, made for the first method.
            if (selected.name.equals("bank")) {
                self.binding.titleText.setText(R.string.select_bank);
                self.binding.rowOne.setVisibility(View.VISIBLE);
                self.binding.rowTwo.setVisibility(View.VISIBLE);
                self.binding.rowThree.setVisibility(View.GONE);
            } else if (selected.name.equals("ewallet")) {
                self.binding.titleText.setText(R.string.select_ewallet);
                self.binding.rowOne.setVisibility(View.VISIBLE);
                self.binding.rowTwo.setVisibility(View.VISIBLE);
                self.binding.rowThree.setVisibility(View.GONE);
            } else if (selected.name.equals("reload_pin")) {
                self.binding.titleText.setText(R.string.select_pin);
                self.binding.rowOne.setVisibility(View.GONE);
                self.binding.rowTwo.setVisibility(View.GONE);
                self.binding.rowThree.setVisibility(View.VISIBLE);

                self.binding.emailInput.setHint("");
            }


            // apply promotions
            final JSONArray promoArray = main.optJSONArray("promotions");
            // A new list on every response, so promotions from an earlier response are dropped.
            self.promotions = new ArrayList<>();
            // getJSONObject throws for an element that is not an object; the catch then leaves the
            // promotions read so far in the list and skips setting the spinner adapter.
            try {
                if (promoArray.length() > 0) {

                    for (int i = 0; i < promoArray.length(); i++) {
                        JSONObject obj = promoArray.getJSONObject(i);

                        self.promotions.add(new PaymentOption(
                                obj.optString("name", ""),
                                obj.optString("promo_code", ""),
                                obj.optJSONObject("tnc")));

                    }

                    // ArrayAdapter shows each PaymentOption through its toString in the dropdownTV
                    // view; with no promotions the spinner keeps its previous adapter.
                    ArrayAdapter<PaymentOption> adapter2 = new ArrayAdapter<>(self.binding.getRoot().getContext(), R.layout.dropdown_item, R.id.dropdownTV, self.promotions);
                    adapter2.setDropDownViewResource(R.layout.dropdown_item);
                    self.binding.typeSpinner.setAdapter(adapter2);
                }
            } catch (Exception e) {
            }
        }
    }

}
