/*
 * Handles a tap on a live row. It records the tap with ClickTracker. When the position differs
 * from the activity's selectedLiveIndex, it moves the selected flag in liveItems, loads the item's
 * secondImage into liveGirlIv and stores the item as selectedLiveItem. Every tap, including one on
 * the selected row, hides languageListLayout and refreshes the adapter.
 */
package app.live.menu;

import android.view.View;

import app.util.AppHelper;
import app.games.AppUtils;
import app.games.list.GameItem;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;

public final class LiveItemClickListener implements View.OnClickListener {
    public final LiveItemAdapter adapter;
    public final GameItem item;
    public final int position;

    public LiveItemClickListener(LiveItemAdapter adapter, GameItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LiveItemAdapter liveItemAdapter = this.adapter;
        GameItem gameItem = this.item;
        int i = this.position;
        ClickTracker.getInstance().track(view);
        MainActivity mainActivity = (MainActivity) liveItemAdapter.listener;
        if (mainActivity.selectedLiveIndex != i) {
            AppHelper.logDebugConcat("Live Side menu click", i, "TEST");
            int previousIndex = mainActivity.selectedLiveIndex;
            mainActivity.selectedLiveIndex = i;
            // Example: with index 1 selected, a tap on row 3 clears liveItems[1] and sets
            // liveItems[3]. previousIndex must be read before the assignment above, or the old
            // flag would stay set.
            mainActivity.liveItems.get(previousIndex).selected = false;
            mainActivity.liveItems.get(i).selected = true;
            AppUtils.getInstance().loadImage(gameItem.secondImage, mainActivity.binding.liveGirlIv, mainActivity);
            mainActivity.selectedLiveItem = gameItem;
        }
        mainActivity.binding.languageListLayout.setVisibility(View.GONE);
        liveItemAdapter.notifyDataSetChanged();
    }
}
