/*
 * Handles a tap on one bound card: it records the tap with ClickTracker, then sends that card's
 * item and bind-time position to the adapter's listener.
 */
package app.games.list;

import android.view.View;

import app.ui.misc.ClickTracker;

public class ItemClickListener implements View.OnClickListener {
    
    public final GameListAdapter adapter;
    public final GameItem item;
    public final int position;
    
    public ItemClickListener(GameListAdapter adapter, GameItem game, int position) {
        this.adapter = adapter;
        this.item = game;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        ClickTracker.getInstance().track(view);
        // With no listener set, the tap is still tracked but nothing else happens.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item, position);
        }
    }
    
}
