/*
 * Handles a tap on an item's button: records the click, then passes the article captured at bind
 * time to the adapter's item listener, which in the dialog opens the detail page.
 */
package app.bonus.ui;

import android.view.View;

import org.json.JSONObject;

import app.ui.misc.ClickTracker;

public final class BonusItemClickListener implements View.OnClickListener {
    public final BonusItemAdapter adapter;
    public final JSONObject article;

    public BonusItemClickListener(BonusItemAdapter bonusItemAdapter, JSONObject jSONObject) {
        this.adapter = bonusItemAdapter;
        this.article = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        BonusItemAdapter bonusItemAdapter = this.adapter;
        JSONObject jSONObject = this.article;
        ClickTracker.getInstance().track(view);
        bonusItemAdapter.listener.onItemClick(jSONObject);
    }
}
