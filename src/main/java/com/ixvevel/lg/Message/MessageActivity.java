/*
 * Shows the inbox by filling the message layout's fragment container with an InboxFragment hosted
 * by this activity. The back icon gets a BackClickListener, and selectedIndex starts at -1.
 */
package com.ixvevel.lg.Message;

import android.os.Bundle;

import app.games.BaseActivity;
import app.inbox.BackClickListener;
import app.inbox.InboxFragment;

import com.live.jim.R;

/**
 * The inbox screen: the member's messages under a header with a back button.
 */
public class MessageActivity extends BaseActivity implements InboxFragment.InboxHost {

    public int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.backIV).setOnClickListener(new BackClickListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new InboxFragment(this)).commit();
    }
}
