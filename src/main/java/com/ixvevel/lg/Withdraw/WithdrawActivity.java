/*
 * The activity reads the stored country into depositSource, fills the header from the stored user
 * info and puts a WithdrawFragment into the container. The header icons get separate listeners for
 * personal info, the platform wallet, the wallet and a balance refresh.
 */
package com.ixvevel.lg.Withdraw;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.games.BaseActivity;
import app.games.PreferenceStore;
import app.games.dialogs.deposit.Country;
import app.ui.binding.ActivityWithdrawBinding;
import app.withdraw.BackClickListener;
import app.withdraw.BalanceRefreshClickListener;
import app.withdraw.OpenPersonalInfoListener;
import app.withdraw.PlatformWalletClickListener;
import app.withdraw.WalletClickListener;
import app.withdraw.WithdrawFragment;

import errors.reporting.CrashLogger;

import org.json.JSONObject;

/**
 * The withdraw screen: the withdraw form under a header with the member's avatar, name and
 * balance.
 */
public class WithdrawActivity extends BaseActivity implements WithdrawFragment.Host {

    public ActivityWithdrawBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // On a missing or malformed stored country the exception is only logged, and
            // WithdrawFragment receives whatever depositSource then holds.
            depositSource = Country.fromJson(new JSONObject(PreferenceStore.getInstance().loadUserCountry(this)), true);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        binding.backImage.setOnClickListener(new BackClickListener(this));
        binding.iconImage.setOnClickListener(new OpenPersonalInfoListener(this));
        binding.walletImage.setOnClickListener(new PlatformWalletClickListener(this));
        binding.subtitleText.setOnClickListener(new WalletClickListener(this));
        binding.badgeImage.setOnClickListener(new BalanceRefreshClickListener(this));
        // The header is filled before the fragment is added.
        refreshHeader(binding.labelText, binding.subtitleText, binding.iconImage);
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), new WithdrawFragment(this, depositSource)).commit();
    }

    /**
     * Shows the member's name, balance and avatar as the last landing stored them.
     */
    public void refreshHeader(TextView nameText, TextView balanceText, ImageView avatarImage) {
        JSONObject user = loadUserInfo(this);
        nameText.setText(user.optString("username"));
        balanceText.setText(user.optString("wallet_balance"));
        // The drawable name is "avatar_a" followed by avatar_id, which defaults to 1 when the key
        // is missing; for example, id 3 gives avatar_a3. getIdentifier returns 0 when no drawable
        // has that name.
        avatarImage.setImageResource(getResources().getIdentifier("avatar_a" + user.optInt("avatar_id", 1), "drawable", getPackageName()));
    }
}
