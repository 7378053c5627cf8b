/*
 * Records the click, then passes the tapped language and its row position to the adapter's
 * listener. That listener is read at click time, not when this object is built.
 */
package app.language;

import android.view.View;

import app.ui.misc.ClickTracker;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageItem item;
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, LanguageItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        adapter.listener.onLanguageSelected(item, position);
    }
}
