/*
 * Click handler for one top menu button. It records the click and passes the item and position it
 * was built with to the adapter's listener. It then calls notifyDataSetChanged so every button is
 * rebound with its current selected state.
 */
package topmenu;

public final class TopMenuClickListener implements android.view.View.OnClickListener {

    public final TopMenuAdapter adapter;
    public final TopMenuItem item;
    public final int position;



    @Override
    public final void onClick(android.view.View v) {
        java.util.Objects.requireNonNull(adapter);
        app.ui.misc.ClickTracker.getInstance().track(v);
        adapter.listener.onItemClick(item, position);
        adapter.notifyDataSetChanged();
    }

    public TopMenuClickListener(TopMenuAdapter adapter, TopMenuItem item, int position) {

        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
