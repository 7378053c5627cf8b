/*
 * Forwards a tap on a side menu row. It records the tap with ClickTracker and plays the click
 * sound on every tap, even one on the selected row. It then passes the item and its bound position
 * to the adapter's SideMenuListener.
 */
package app.live.menu;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.AppDelegate;

public final class SideMenuItemClickListener implements View.OnClickListener {
    public final SideMenuAdapter adapter;
    public final SideMenuItem item;
    public final int position;

    public SideMenuItemClickListener(SideMenuAdapter sideMenuAdapter, SideMenuItem sideMenuItem, int position) {
        this.adapter = sideMenuAdapter;
        this.item = sideMenuItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SideMenuAdapter sideMenuAdapter = this.adapter;
        SideMenuItem sideMenuItem = this.item;
        int i = this.position;
        ClickTracker.getInstance().track(view);
        AppDelegate.playSound("click");
        sideMenuAdapter.listener.onItemClick(sideMenuItem, i);
        // Rebinds all rows after the callback, so any selection changes to the items appear.
        sideMenuAdapter.notifyDataSetChanged();
    }
}
