/*
 * The activity starts by reading the stored country into depositSource and showing the stored
 * wallet balance. It then asks the server for the payment providers. Once maintenanceItems is
 * filled, showMaintenance turns it into the horizontal channel menu with the history entry
 * appended, and opens index 0. Menu taps go through onItemClick to showChannel, which picks a
 * fragment by the channel's "code". The channel fragments call back through the host interfaces.
 * setDepositSubmitted(true) makes the next onResume refresh the balance once.
 */
package com.ixvevel.lg.Deposit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deposit.history.HistoryFragment;
import app.deposit.ui.ActivityBackClickListener;
import app.deposit.ui.BackPressClickListener;
import app.deposit.ui.BankDepositFragment;
import app.deposit.ui.DepositCallback;
import app.deposit.ui.DepositFragment;
import app.deposit.ui.DpayFragment;
import app.deposit.ui.HpayFragment;
import app.deposit.ui.PlatformWalletClickListener;
import app.deposit.ui.PlatformWalletTapListener;
import app.deposit.ui.ReloadFragment;
import app.deposit.ui.SurepayFragment;
import app.games.BaseActivity;
import app.games.PreferenceStore;
import app.games.dialogs.deposit.Country;
import app.net.ApiClient;
import app.ui.binding.DepositScreenBinding;
import app.ui.dialogs.otp.OtpDialog;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.ixvevel.lg.CustomerService.CustomerServiceActivity;
import com.live.jim.R;

import errors.reporting.CrashLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The deposit screen: a menu of the deposit channels the server offers (each with its maintenance
 * state) and the deposit history, beside the channel shown, under a header with the member's
 * balance.
 */
public class DepositActivity extends BaseActivity implements TopMenuAdapter.OnMenuItemClickListener,
        DepositFragment.DepositHost, DpayFragment.Host, HpayFragment.HpayListener, SurepayFragment.Host,
        ReloadFragment.ReloadHost, BankDepositFragment.Host, OtpDialog.OtpDialogListener {

    public DepositScreenBinding binding;
    /**
     * Only read in showChannel, where it is handed to the bank fragment as the "bypass_dep"
     * argument.
     */
    public boolean bypassDeposit = false;
    // One entry per channel: code, name, maintenance and its message.
    public JSONArray maintenanceItems = new JSONArray();
    /**
     * Shares its indices with maintenanceItems, plus one extra last entry for the history. That
     * last index has no matching object in maintenanceItems.
     */
    public ArrayList<TopMenuItem> channelItems = new ArrayList<>();
    /**
     * Index of the highlighted entry, which onItemClick un-highlights before moving on.
     */
    public int selectedChannel = 0;
    public boolean available = true;
    /**
     * A one-shot flag: onResume clears it before refreshing, so later resumes do not refresh
     * again.
     */
    public boolean depositSubmitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DepositScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // If the stored country is missing or is not JSON, the exception is only logged and
            // depositSource is not set by this step. The tpay and suretech fragments and
            // showMessage still read it.
            depositSource = Country.fromJson(new JSONObject(PreferenceStore.getInstance().loadUserCountry(this)), true);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        binding.backImage.setOnClickListener(new BackPressClickListener(this));
        binding.menuIcon.setOnClickListener(new ActivityBackClickListener(this));
        binding.walletImage.setOnClickListener(new PlatformWalletClickListener(this));
        binding.subtitleText.setOnClickListener(new PlatformWalletTapListener(this));
        binding.subtitleText.setText(loadUserInfo(this).optString("wallet_balance"));
        binding.channelList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // In this class the loading state is switched on here and in showChannel, and switched off
        // only in showFragment.
        setLoading(true);
        ApiClient.getInstance().getApi().getPaymentProviders().enqueue(new DepositCallback(this));
    }

    /**
     * Builds the channel menu from maintenanceItems, with the deposit history as its last entry,
     * and shows the first channel.
     */
    public static void showMaintenance(DepositActivity activity) {
        activity.channelItems = TopMenuItem.fromJsonArray(activity.maintenanceItems);
        // The third argument marks the entry as selected. It is true only when the server listed
        // no channels, so in that case the history entry is both index 0 and highlighted.
        activity.channelItems.add(new TopMenuItem(activity.getString(R.string.deposit_history), 0, activity.channelItems.isEmpty()));
        activity.binding.channelList.setAdapter(new TopMenuAdapter(activity, activity.channelItems, activity));
        // This resets the selection to 0 because the menu was just rebuilt, so onItemClick clears
        // the right entry.
        activity.selectedChannel = 0;
        activity.showChannel(0);
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // The old entry is cleared before position is stored; otherwise two entries would stay
        // marked.
        channelItems.get(selectedChannel).selected = false;
        item.selected = true;
        selectedChannel = position;
        showChannel(position);
    }

    /**
     * Shows the channel at the menu's position; a channel under maintenance shows its message in
     * place of its form.
     */
    public void showChannel(int position) {
        // optJSONObject returns null for an index past the end, which is the history entry. The
        // code and message then become "" and maintenance becomes false.
        JSONObject channel = maintenanceItems.optJSONObject(position);
        String code = channel == null ? "" : channel.optString("code", "");
        boolean maintenance = channel != null && channel.optBoolean("maintenance");
        String message = channel == null ? "" : channel.optString("message", "");
        Fragment fragment;
        // An empty code, or one the switch does not list, falls to the history fragment. A channel
        // with an unknown code therefore also shows the history.
        switch (code) {
            case "bank":
                fragment = new BankDepositFragment(this, maintenance, message);
                // The bank fragment is the only one that gets an argument bundle.
                Bundle args = new Bundle();
                args.putBoolean("bypass_dep", bypassDeposit);
                fragment.setArguments(args);
                break;
            case "tpay":
                fragment = new DepositFragment(this, depositSource, maintenance, message);
                break;
            case "dpay":
                fragment = new DpayFragment(this, maintenance, message);
                break;
            case "hpay":
                fragment = new HpayFragment(this, maintenance, message);
                break;
            case "surepay":
                fragment = new SurepayFragment(this, maintenance, message);
                break;
            case "suretech":
                fragment = new ReloadFragment(this, depositSource, maintenance, message);
                break;
            default:
                fragment = new HistoryFragment(true, false, false);
        }
        setLoading(true);
        // replace drops whichever channel fragment was shown before.
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), fragment).commit();
    }

    /**
     * Shows a fragment (the maintenance message) in place of the channel; nothing is loading then.
     */
    public void showFragment(Fragment fragment) {
        // Unlike showChannel, this clears the loading state, because a message has nothing left to
        // load.
        setLoading(false);
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), fragment).commit();
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setDepositSubmitted(boolean submitted) {
        depositSubmitted = submitted;
    }

    /**
     * Back from a deposit (or its payment page): the balance is asked for again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so only the first resume after a submit triggers the refresh.
        if (depositSubmitted) {
            depositSubmitted = false;
            binding.menuIcon.startAnimation(getClickAnimation());
            refreshWalletBalance(this, binding.menuIcon, binding.subtitleText, "Deposit");
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        // The text of the message is not shown. Any non-empty message opens customer service with
        // the country code, while null or "" does nothing.
        if (message != null && !message.isEmpty()) {
            Intent intent = new Intent(this, CustomerServiceActivity.class);
            intent.putExtra("selectedCountryCode", depositSource.code);
            startActivity(intent);
        }
    }

    /**
     * Verification needs no follow-up on this screen.
     */
    @Override
    public void onVerified() {
    }
}
