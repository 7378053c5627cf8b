package app.live.menu;

import android.view.View;

import app.bonus.ui.BonusDialogFragment;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.AppDelegate;

/**
 * Click handler for a group row in the bonus dialog; it moves the selection and rebuilds the
 * dialog's item list.
 */
public final class SideMenu2ClickListener implements View.OnClickListener {
    public final SideMenu2Adapter adapter;
    public final SideMenuItem item;
    public final int position;

    public SideMenu2ClickListener(SideMenu2Adapter sideMenu2Adapter, SideMenuItem sideMenuItem, int position) {
        this.adapter = sideMenu2Adapter;
        this.item = sideMenuItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SideMenu2Adapter sideMenu2Adapter = this.adapter;
        int i = this.position;
        ClickTracker.getInstance().track(view);
        // The listener passed to the adapter must be a BonusDialogFragment, or this cast throws
        // ClassCastException.
        BonusDialogFragment bonusDialogFragment = (BonusDialogFragment) sideMenu2Adapter.listener;
        // The sound plays and the contents reload only when the selection really changes.
        if (bonusDialogFragment.selectedIndex != i) {
            AppDelegate.playSound("click");
            int previousIndex = bonusDialogFragment.selectedIndex;
            bonusDialogFragment.selectedIndex = i;
            // Clear the old flag before setting the new one so that only one group stays selected.
            bonusDialogFragment.groups.get(previousIndex).selected = false;
            bonusDialogFragment.groups.get(i).selected = true;
            bonusDialogFragment.setupItems();
        }
        sideMenu2Adapter.notifyDataSetChanged();
    }
}
