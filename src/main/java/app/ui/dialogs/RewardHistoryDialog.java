package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import app.reward.CollectedAdapter;
import app.reward.LabelValue;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the rewards the member has claimed in a campaign: when, and how much.
 */
public class RewardHistoryDialog extends FullScreenDialog {
    public JSONArray history;

    public RewardHistoryDialog(Context context, JSONArray history) {
        super(context);
        this.history = history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_history);
        ArrayList<LabelValue> rows = new ArrayList<>();
        // Rows keep the array's order. A missing created_at or claimed_amount shows as an empty
        // string.
        for (int i = 0; i < history.length(); i++) {
            JSONObject item = history.optJSONObject(i);
            rows.add(new LabelValue(item.optString("created_at"), item.optString("claimed_amount")));
        }
        ((ListView) findViewById(R.id.historyLV)).setAdapter(new CollectedAdapter(context, rows));
        // Close records the tap before dismissing.
        findViewById(R.id.closeTV).setOnClickListener(v -> {
            trackClick(v);
            dismiss();
        });
    }
}
