/*
 * Runs the customer service screen for one country. The country code comes from the intent extra
 * and is handed to whichever section fragment is shown. A two-entry menu, contacts and FAQ,
 * switches between sections by swapping fragments into the container. The contacts fragment calls
 * onChatSelected, which opens the chosen contact's link.
 */
package com.ixvevel.lg.CustomerService;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.BaseActivity;
import customerservice.BackClickListener;
import customerservice.CustomerServiceFragment;
import customerservice.FaqFragment;
import topmenu.TopMenuAdapter;
import topmenu.TopMenuItem;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The customer service screen of the country in the selectedCountryCode extra: its live-chat
 * contacts and its FAQ, chosen from a menu beside them.
 */
public class CustomerServiceActivity extends BaseActivity implements CustomerServiceFragment.ChatSelectListener, TopMenuAdapter.OnMenuItemClickListener {

    public String selectedCountryCode;
    public ArrayList<TopMenuItem> menuItems;
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // getStringExtra gives null when the extra is missing; the value is passed on to the
        // fragments as it is.
        selectedCountryCode = getIntent().getStringExtra("selectedCountryCode");
        findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(this));

        menuItems = new ArrayList<>();
        menuItems.add(new TopMenuItem(getString(R.string.customer_service), 0, true));
        // Positions 0 and 1 here must match the choice made in showSection.
        menuItems.add(new TopMenuItem(getString(R.string.faqs), 1, false));
        RecyclerView menuList = findViewById(R.id.csMenuRV);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(new TopMenuAdapter(this, menuItems, this));
        showSection(0);
    }

    @Override
    public void onItemClick(TopMenuItem item, int position) {
        // The old flag is cleared before the new one is set, so only one entry stays highlighted.
        menuItems.get(selectedIndex).selected = false;
        item.selected = true;
        selectedIndex = position;
        showSection(position);
    }

    /**
     * Shows the contacts (0) or the FAQ (1) of the selected country.
     */
    public void showSection(int position) {
        // Any position other than 1 shows the contacts fragment, and a new fragment is built on
        // every switch.
        Fragment fragment = position == 1 ? new FaqFragment(selectedCountryCode) : new CustomerServiceFragment(this, selectedCountryCode);
        getSupportFragmentManager().beginTransaction().replace(R.id.csFragmentContainer, fragment).commit();
    }

    /**
     * A contact opens its link in the app that handles it.
     */
    @Override
    public void onChatSelected(JSONObject chat) {
        // Only the link field of the chosen chat object is used.
        openExternalUrl(chat.optString("link"), false);
    }
}
