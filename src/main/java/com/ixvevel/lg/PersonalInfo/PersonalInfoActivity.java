/*
 * The activity reads the stored country into depositSource and builds six side-menu entries. It
 * then picks the first page from the "from_activity" extra and opens it through onItemClick, the
 * same path a tap takes. onItemClick moves the highlight, redraws the menu and maps the entry's
 * position number (1 to 6) to a fragment. showPage then puts that fragment into frameContainer.
 * navigateBack reuses showPage to return from adding a card to a fresh card list.
 */
package com.ixvevel.lg.PersonalInfo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bankcard.AccountDetailsFragment;
import app.bankcard.AddBankCardFragment;
import app.bankcard.BackClickListener;
import app.bankcard.BankCardsFragment;
import app.bankcard.BettingRecordFragment;
import app.bankcard.ReportFragment;
import app.bankcard.VipFragment;
import app.bankcard.WalletFragment;
import app.games.BaseActivity;
import app.games.PreferenceStore;
import app.games.dialogs.deposit.Country;
import app.ui.binding.ContentListBinding;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import java.util.ArrayList;

import org.json.JSONObject;

import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

/**
 * The member's own pages: profile and VIP, bank cards, account details, betting records, report and
 * wallet, picked from the side menu and shown in the frame container. The deposit and withdraw
 * screens open it on the bank cards, the wallet button on the wallet ("from_activity").
 */
public class PersonalInfoActivity extends BaseActivity implements VipFragment.FragmentHost, BankCardsFragment.CardSelectListener, AddBankCardFragment.BankCardListener, TopMenuAdapter.OnMenuItemClickListener {
    public ContentListBinding binding;
    public ArrayList<TopMenuItem> pages;
    public int selectedPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentListBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        try {
            // On a missing or malformed stored country the exception is only logged, and
            // VipFragment then receives whatever depositSource holds.
            depositSource = Country.fromJson(new JSONObject(PreferenceStore.getInstance().loadUserCountry(this)), true);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        binding.contentLayout.setOnClickListener(new BackClickListener(this));

        // The position of each entry picks its page in onItemClick.
        pages = new ArrayList<>();
        // The second argument (1 to 6) is the entry's position number that onItemClick switches
        // on; it is one more than the list index.
        pages.add(new TopMenuItem(getString(R.string.personal_menu_profile), 1, false));
        pages.add(new TopMenuItem(getString(R.string.personal_menu_bank_card), 2, false));
        pages.add(new TopMenuItem(getString(R.string.personal_menu_account_details), 3, false));
        pages.add(new TopMenuItem(getString(R.string.personal_menu_betting_record), 4, false));
        pages.add(new TopMenuItem(getString(R.string.personal_menu_report), 5, false));
        pages.add(new TopMenuItem(getString(R.string.personal_menu_wallet), 6, false));
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(new TopMenuAdapter(this, pages, this));

        // "wallet" opens index 5, which is the wallet entry with position 6. "deposit" or
        // "withdraw" open index 1, the bank cards with position 2. A missing or any other value
        // opens index 0, the profile.
        String from = getIntent().getStringExtra("from_activity");
        int page = 0;
        if ("wallet".equals(from)) {
            page = 5;
        } else if ("deposit".equals(from) || "withdraw".equals(from)) {
            page = 1;
        }
        // selectedPage is still 0 here, so the first call clears the profile entry before marking
        // the chosen one.
        onItemClick(pages.get(page), page);
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        pages.get(selectedPage).selected = false;
        selectedPage = position;
        item.selected = true;
        // Redraws the whole menu so both the old and the new highlight show.
        binding.recyclerList.getAdapter().notifyDataSetChanged();
        Fragment fragment;
        // This switches on the entry's own position number, not the list index. Any number outside
        // 1 to 5 opens the wallet.
        if (item.position == 1) {
            fragment = new VipFragment(this, depositSource);
        } else if (item.position == 2) {
            fragment = new BankCardsFragment(this);
        } else if (item.position == 3) {
            fragment = new AccountDetailsFragment();
        } else if (item.position == 4) {
            fragment = new BettingRecordFragment();
        } else if (item.position == 5) {
            fragment = new ReportFragment();
        } else {
            fragment = new WalletFragment();
        }
        showPage(fragment);
    }

    public final void showPage(Fragment fragment) {
        // Not added to the back stack, so back does not step through earlier pages.
        getSupportFragmentManager().beginTransaction().replace(binding.frameContainer.getId(), fragment, null).commit();
    }

    /**
     * Leaves the add-card screen for the card list, which loads the cards again.
     */
    public void navigateBack() {
        // A new instance is created, so the list is built again rather than reused.
        showPage(new BankCardsFragment(this));
    }
}
