package app.games.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.lg.MainActivity;

/**
 * Shows the side menu's up and down arrows only while the groups can still scroll that way.
 */
public final class ChipScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public ChipScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // -1 asks about scrolling up and 1 about scrolling down. INVISIBLE keeps the arrows'
        // space, so the list does not shift.
        activity.binding.scrollUpIV.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        activity.binding.scrollDownIV.setVisibility(recyclerView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
