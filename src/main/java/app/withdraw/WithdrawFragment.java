/*
 * Shows the withdraw form: the user's bank cards, the wallet balance and per-card limits, with an
 * amount field and a confirm button. onCreateView binds the layout and starts loadWithdrawData.
 * Its response passes through applyWithdrawInfo, which fills in the cards, the notice and the
 * balance; an OTP dialog opens when the response marks user_verify false. Card taps arrive through
 * onCardSelected, which moves the highlight and the limits. The public fields are shared state,
 * read and written by the click listeners and the submit callback; a successful submission reloads
 * through loadWithdrawData.
 */
package app.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.bankcard.BankCard;
import app.bankcard.BankCardAdapter;
import app.net.ApiClient;
import app.net.BaseCallback;
import app.ui.binding.FragmentWithdrawBinding;
import app.games.dialogs.deposit.Country;
import app.ui.dialogs.otp.OtpDialog;
import app.ui.misc.LoadingDialog;

import com.live.jim.R;
import com.ixvevel.lg.CustomerService.CustomerServiceActivity;
import com.ixvevel.lg.Customs.CustomEditText;
import com.ixvevel.lg.Withdraw.WithdrawActivity;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawFragment extends BaseFragment implements BankCardAdapter.BankCardSelectListener, OtpDialog.OtpDialogListener {

    /**
     * Index used before any pick, and whenever the stored index falls past the end of a reloaded
     * card list.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Position of the highlighted card in cards. It is kept across reloads, and onCardSelected
     * reads it to clear the old highlight, so it must stay a valid index into cards.
     */
    public int selectedIndex = DEFAULT_INDEX;
    /**
     * onCancel and showMessage cast this to WithdrawActivity, so in practice it has to be that
     * activity even though Host declares nothing.
     */
    public Host host;
    /**
     * Passed to the OTP dialog when verification is required.
     */
    public Country depositSource;

    /**
     * Set in onCreateView; the listeners and applyWithdrawInfo read its views directly.
     */
    public FragmentWithdrawBinding binding;
    /**
     * Built for the first non-empty card list and reused afterwards through updateCards.
     */
    public BankCardAdapter cardAdapter;
    /**
     * The raw user_bank_cards array from the last response.
     */
    public JSONArray bankCards;
    /**
     * Card whose id SubmitWithdrawClickListener sends. It stays null until a response holds at
     * least one card.
     */
    public BankCard selectedCard;
    /**
     * Parsed cards; onCardSelected toggles their highlighted flags.
     */
    public ArrayList<BankCard> cards;
    /**
     * The last wallet_balance from the server. It is NaN when the key is absent, because optDouble
     * returns NaN in that case.
     */
    public double walletBalance;
    /**
     * Parsed amount of the latest submit attempt, set by SubmitWithdrawClickListener before the
     * request goes out.
     */
    public double withdrawAmount = 0;
    /**
     * The selected card's minimum withdrawal, shown in the notice text.
     */
    public String minWithdrawal = "";
    /**
     * The selected card's maximum withdrawal, shown in the notice text.
     */
    public String maxWithdrawal = "";

    /**
     * Keeps the host for onCancel and showMessage, and the deposit source for the OTP dialog.
     */
    public WithdrawFragment(Host host, Country depositSource){
        this.host = host;
        this.depositSource = depositSource;
    }

    /**
     * No-argument constructor for framework re-creation; host and depositSource remain null then,
     * so onCancel and showMessage would fail.
     */
    public WithdrawFragment() {
    }

    /**
     * Declares no methods; the fragment only uses it by casting to WithdrawActivity.
     */
    public interface Host {
    }

    /**
     * Looks up each required view in a fixed order and sets missingId before every lookup, so a
     * failure names the first absent view. Only when all views are found does it build the
     * binding, start loading and return the root. For example, if addIV is absent the chain stops
     * there, and the message ends with addIV's full resource name in the form package:id/addIV.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_withdraw, container, false);
        int missingId = R.id.addBankBtn;
        ImageView addBankBtn = (ImageView) root.findViewById(R.id.addBankBtn);
        if (addBankBtn != null) {
            missingId = R.id.addBankLayout;
            ConstraintLayout addBankLayout = (ConstraintLayout) root.findViewById(R.id.addBankLayout);
            if (addBankLayout != null) {
                missingId = R.id.addIV;
                ImageView addIV = (ImageView) root.findViewById(R.id.addIV);
                if (addIV != null) {
                    missingId = R.id.availWithdrawAmount;
                    TextView availWithdrawAmount = (TextView) root.findViewById(R.id.availWithdrawAmount);
                    if (availWithdrawAmount != null) {
                        missingId = R.id.availWithdrawAmountET;
                        ConstraintLayout availWithdrawAmountET = (ConstraintLayout) root.findViewById(R.id.availWithdrawAmountET);
                        if (availWithdrawAmountET != null) {
                            missingId = R.id.availWithdrawAmountTV;
                            TextView availWithdrawAmountTV = (TextView) root.findViewById(R.id.availWithdrawAmountTV);
                            if (availWithdrawAmountTV != null) {
                                missingId = R.id.bankCardIV;
                                ImageView bankCardIV = (ImageView) root.findViewById(R.id.bankCardIV);
                                if (bankCardIV != null) {
                                    missingId = R.id.bankCardRecyclerView;
                                    RecyclerView bankCardRecyclerView = (RecyclerView) root.findViewById(R.id.bankCardRecyclerView);
                                    if (bankCardRecyclerView != null) {
                                        missingId = R.id.confirmBtn;
                                        ImageView confirmBtn = (ImageView) root.findViewById(R.id.confirmBtn);
                                        if (confirmBtn != null) {
                                            missingId = R.id.descriptionTV;
                                            TextView descriptionTV = (TextView) root.findViewById(R.id.descriptionTV);
                                            if (descriptionTV != null) {
                                                missingId = R.id.guideline1;
                                                Guideline guideline1 = (Guideline) root.findViewById(R.id.guideline1);
                                                if (guideline1 != null) {
                                                    missingId = R.id.guideline2;
                                                    Guideline guideline2 = (Guideline) root.findViewById(R.id.guideline2);
                                                    if (guideline2 != null) {
                                                        missingId = R.id.guideline3;
                                                        Guideline guideline3 = (Guideline) root.findViewById(R.id.guideline3);
                                                        if (guideline3 != null) {
                                                            missingId = R.id.linearLayout;
                                                            LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linearLayout);
                                                            if (linearLayout != null) {
                                                                missingId = R.id.noBankCardLayout;
                                                                ConstraintLayout noBankCardLayout = (ConstraintLayout) root.findViewById(R.id.noBankCardLayout);
                                                                if (noBankCardLayout != null) {
                                                                    missingId = R.id.textView1;
                                                                    TextView textView1 = (TextView) root.findViewById(R.id.textView1);
                                                                    if (textView1 != null) {
                                                                        missingId = R.id.textView2;
                                                                        TextView textView2 = (TextView) root.findViewById(R.id.textView2);
                                                                        if (textView2 != null) {
                                                                            missingId = R.id.textView3;
                                                                            TextView textView3 = (TextView) root.findViewById(R.id.textView3);
                                                                            if (textView3 != null) {
                                                                                missingId = R.id.textView4;
                                                                                TextView textView4 = (TextView) root.findViewById(R.id.textView4);
                                                                                if (textView4 != null) {
                                                                                    missingId = R.id.textView5;
                                                                                    TextView textView5 = (TextView) root.findViewById(R.id.textView5);
                                                                                    if (textView5 != null) {
                                                                                        missingId = R.id.titleTV;
                                                                                        TextView titleTV = (TextView) root.findViewById(R.id.titleTV);
                                                                                        if (titleTV != null) {
                                                                                            missingId = R.id.withBankCardLayout;
                                                                                            ConstraintLayout withBankCardLayout = (ConstraintLayout) root.findViewById(R.id.withBankCardLayout);
                                                                                            if (withBankCardLayout != null) {
                                                                                                missingId = R.id.withdrawAmountET;
                                                                                                CustomEditText withdrawAmountET = (CustomEditText) root.findViewById(R.id.withdrawAmountET);
                                                                                                if (withdrawAmountET != null) {
                                                                                                    missingId = R.id.withdrawAmountHintTV;
                                                                                                    TextView withdrawAmountHintTV = (TextView) root.findViewById(R.id.withdrawAmountHintTV);
                                                                                                    if (withdrawAmountHintTV != null) {
                                                                                                        missingId = R.id.withdrawAmountTV;
                                                                                                        TextView withdrawAmountTV = (TextView) root.findViewById(R.id.withdrawAmountTV);
                                                                                                        if (withdrawAmountTV != null) {
                                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                                            // layout's top element must be one.
                                                                                                            binding = new FragmentWithdrawBinding((ConstraintLayout) root, addBankBtn,
                                                                                                                    addBankLayout, addIV, availWithdrawAmount, availWithdrawAmountET, availWithdrawAmountTV,
                                                                                                                    bankCardIV, bankCardRecyclerView, confirmBtn, descriptionTV, guideline1,
                                                                                                                    guideline2, guideline3, linearLayout,
                                                                                                                    noBankCardLayout, textView1, textView2, textView3, textView4,
                                                                                                                    textView5, titleTV, withBankCardLayout, withdrawAmountET, withdrawAmountHintTV,
                                                                                                                    withdrawAmountTV);
                                                                                                            // Loading starts before onViewCreated wires the
                                                                                                            // listeners. The reply arrives through an enqueued
                                                                                                            // call, by which time binding is already set.
                                                                                                            loadWithdrawData();
                                                                                                            return binding.root;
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
        // Reached only when a lookup returned null; the message is the fixed prefix followed by
        // that view's resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the controls once the view exists. Both add-bank views open personal info, a tap on
     * the amount field's drawable can empty it, and confirm submits the withdrawal.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // create loading dialog
        LoadingDialog loadingDialog = new LoadingDialog(requireContext());

        binding.addBankButton.setOnClickListener(new FragmentPersonalInfoListener(this));
        binding.addBankLink.setOnClickListener(new FragmentPersonalInfoClickListener(this));
        binding.withdrawAmountET.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                // the drawable with ordinal 3 clears the amount
                if (target.ordinal() == 3) {
                    binding.withdrawAmountET.setText("");
                }
            }
        });

        binding.confirmBtn.setOnClickListener(new SubmitWithdrawClickListener(this));
    }

    /**
     * Requests the withdraw page data and shows loading until a callback runs; both handleError
     * and onSuccess hide loading first. It is called from onCreateView, and again when a
     * submission's message dialog is dismissed.
     */
    public final void loadWithdrawData(){

        showLoading(true);

        ApiClient.getInstance().getApi().getWithdrawInfo().enqueue(new BaseCallback<ResponseBody>(requireContext()) {

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String errorBody, String httpStatusText) {
                showLoading(false);
                // A null response selects the load-failed text and any response selects the
                // server-error text. This choice replaces the incoming httpStatusText before the
                // base handler runs.
                String defaultHttpStatusText = response == null ?
                        getActivity().getResources().getString(R.string.withdraw_page_data_fail):
                        getActivity().getResources().getString(R.string.withdraw_page_data_server_error);

                super.handleError(call, t, response, errorBody, defaultHttpStatusText);
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoading(false);
                try
                {
                    String json = response.body().string();
                    JSONObject results = new JSONObject(json);

                    // A body without a results object changes nothing apart from hiding loading.
                    if (results.has("results"))
                    {
                        JSONObject withdrawInfo = results.optJSONObject("results");
                        if (withdrawInfo != null) {
                            // The data is applied before the verification check, so the page is
                            // already filled in behind the OTP dialog.
                            applyWithdrawInfo(WithdrawFragment.this, withdrawInfo);
                            // A missing user_verify key skips the dialog. A value that is not a
                            // boolean reads as the fallback false and does open it.
                            if (withdrawInfo.has("user_verify"))
                                if(!withdrawInfo.optBoolean("user_verify", false)) {
                                    OtpDialog otpDialog = new OtpDialog(getActivity(), depositSource, WithdrawFragment.this, "withdraw");
                                    otpDialog.show();
                                }
                        }

                    }
                }
                catch (Exception e)
                {
                    // Any failure here, including a missing user_bank_cards array inside
                    // applyWithdrawInfo, becomes a toast with the exception message plus a crash
                    // log entry.
                    AppUtils.getInstance().showToast(getActivity(), false, e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }
        });
    }

    /**
     * Static, but it works entirely on the given fragment, filling that fragment's state and views
     * from the results object. Because it touches binding views, it must run on the main thread
     * after onCreateView.
     */
    public static void applyWithdrawInfo(WithdrawFragment fragment, JSONObject results){

        // optJSONArray returns null when the key is absent or not an array. The length call below
        // then throws, and the caller's catch reports it.
        fragment.bankCards = results.optJSONArray("user_bank_cards");

        // An empty array only switches to the no-card layout; selectedCard, the limits and the
        // notice keep their earlier values.
        if(fragment.bankCards.length() > 0)
        {
            fragment.binding.noBankCardLayout.setVisibility(View.GONE);
            fragment.binding.withBankCardLayout.setVisibility(View.VISIBLE);

            // The recycler is set up again on every reload, and a fresh LinearLayoutManager
            // replaces the previous one each time.
            fragment.binding.bankCardRecyclerView.setHasFixedSize(true);
            fragment.binding.bankCardRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            fragment.binding.bankCardRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));

            fragment.cards = BankCard.fromJsonArray(fragment.bankCards, true);
            // selectedIndex survives reloads; if the new list is shorter than the old one, the
            // first card is selected.
            if (fragment.selectedIndex >= fragment.cards.size()) fragment.selectedIndex = DEFAULT_INDEX;
            // Example: if selectedIndex is 3 and the reload returns two cards, it resets to 0, so
            // the first card's limits feed the notice.
            fragment.selectedCard = fragment.cards.get(fragment.selectedIndex);
            fragment.minWithdrawal = fragment.selectedCard.minWithdrawal;
            fragment.maxWithdrawal = fragment.selectedCard.maxWithdrawal;

            // The adapter is built once with this fragment as its selection listener. Later
            // reloads hand the new list to updateCards instead of replacing the adapter.
            BankCardAdapter adapter = fragment.cardAdapter;
            if (adapter == null)
            {
                adapter = new BankCardAdapter(fragment.getActivity(), fragment.cards,fragment);
                fragment.cardAdapter = adapter;
                fragment.binding.bankCardRecyclerView.setAdapter(adapter);
            }
            else
            {
                adapter.updateCards(fragment.getActivity(), fragment.cards);
            }

            try {

                // The currency comes from the stored user JSON, not from the withdraw response. If
                // that JSON fails to parse, the JSONException is printed and the previous notice
                // text stays.
                String userData = PreferenceStore.getInstance().getUserObject(fragment.requireContext());
                JSONObject userInfo = new JSONObject(userData);
                String currency = userInfo.optString("currency");

                // withdraw_notice takes four arguments in this order: currency, minimum, currency,
                // maximum.
                String noticeString = String.format(fragment.getString(R.string.withdraw_notice), currency,fragment.minWithdrawal,currency,fragment.maxWithdrawal);
                fragment.binding.noticeText.setText(noticeString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else
        {
            fragment.binding.noBankCardLayout.setVisibility(View.VISIBLE);
            fragment.binding.withBankCardLayout.setVisibility(View.GONE);
        }

        // Runs in both branches, so every load empties the amount field and redraws the balance,
        // including after a submission's dialog is dismissed.
        fragment.binding.withdrawAmountET.setText("");
        fragment.walletBalance = results.optDouble("wallet_balance");
        // %.2f rounds to two decimals in the default locale. So 1234.567 shows as 1234.57, or
        // 1234,57 where the locale uses a comma, and a missing balance shows NaN.
        fragment.binding.balanceText.setText(String.format("%.2f", fragment.walletBalance));

    }

    /**
     * As the adapter's selection listener, it moves the highlight and the limits to the chosen
     * card. It then rebuilds the notice the same way applyWithdrawInfo does.
     */
    @Override
    public void onCardSelected(BankCard card, int index) {
        int oldSelectedIndex = selectedIndex;
        selectedIndex = index;
        // Clearing before setting keeps a repeated pick highlighted. For index 1 twice, cards[1]
        // goes false and then true. For old 0 and new 2, cards[0] ends false and cards[2] ends
        // true.
        cards.get(oldSelectedIndex).highlighted = false;
        cards.get(index).highlighted = true;
        selectedCard = card;
        minWithdrawal = card.minWithdrawal;
        maxWithdrawal = card.maxWithdrawal;

        try {

            // If the stored user data throws JSONException, the old notice text stays.
            String userData = PreferenceStore.getInstance().getUserObject(requireContext());
            JSONObject userInfo = new JSONObject(userData);
            String currency = userInfo.optString("currency");

            String noticeString = String.format(getString(R.string.withdraw_notice), currency, minWithdrawal, currency, maxWithdrawal);
            binding.noticeText.setText(noticeString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * OtpDialogListener callback: backing out of verification leaves the withdraw screen through
     * the host activity's back handling.
     */
    @Override
    public void onCancel() {
        ((WithdrawActivity)host).onBackPressed();
    }

    /**
     * OtpDialogListener callback: a non-empty url opens customer service. The url only decides
     * whether that screen opens; the screen receives the host activity's deposit source code under
     * selectedCountryCode.
     */
    @Override
    public void showMessage(String url) {
        WithdrawActivity activity = (WithdrawActivity) host;
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(activity, CustomerServiceActivity.class);
            intent.putExtra("selectedCountryCode", activity.depositSource.code);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onVerified() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
