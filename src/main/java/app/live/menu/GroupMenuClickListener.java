/*
 * Handles a tap on a group row. It records the tap with ClickTracker. If the position differs from
 * the fragment's selectedIndex, it plays the click sound, moves the selected flag from the old
 * group to the new one, stores the new index and calls setupItems. It then refreshes the adapter.
 */
package app.live.menu;

import android.view.View;

import app.bonus.ui.BonusDialogFragment;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.AppDelegate;

public final class GroupMenuClickListener implements View.OnClickListener {
    public final GroupMenuAdapter adapter;
    public final SideMenuItem item;
    public final int position;

    public GroupMenuClickListener(GroupMenuAdapter groupMenuAdapter, SideMenuItem sideMenuItem, int position) {
        this.adapter = groupMenuAdapter;
        this.item = sideMenuItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GroupMenuAdapter groupMenuAdapter = this.adapter;
        int i = this.position;
        ClickTracker.getInstance().track(view);
        BonusDialogFragment bonusDialogFragment = (BonusDialogFragment) groupMenuAdapter.listener;
        if (bonusDialogFragment.selectedIndex != i) {
            AppDelegate.playSound("click");
            int previousIndex = bonusDialogFragment.selectedIndex;
            bonusDialogFragment.selectedIndex = i;
            // Example: with selectedIndex 2, a tap on row 0 clears groups[2].selected, sets
            // groups[0].selected and leaves selectedIndex at 0; a tap on row 2 skips all of this
            // and only refreshes.
            bonusDialogFragment.groups.get(previousIndex).selected = false;
            bonusDialogFragment.groups.get(i).selected = true;
            bonusDialogFragment.setupItems();
        }
        groupMenuAdapter.notifyDataSetChanged();
    }
}
