/*
 * Turns a JSON array of per-game rebate rows into RebateDetailItem objects in onCreate, after
 * ListDialog has set itself up. It then hands them, with the rebate-details title, to ListDialog's
 * showList. An empty array gives an empty list.
 */
package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.rebate.RebateDetailItem;
import app.rebate.RebateDetailsAdapter;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one payout row's details: per game, its valid stake and rebate amount.
 */
public class RebateDetailsDialog extends ListDialog {

    public Context context;
    public JSONArray details;

    public RebateDetailsDialog(@NonNull Context context, JSONArray details) {
        super(context);
        this.context = context;
        this.details = details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<RebateDetailItem> items = new ArrayList<>();
        for (int i = 0; i < details.length(); i++) {
            // Each element is expected to be a JSON object; a missing field inside it becomes an
            // empty string.
            JSONObject detail = details.optJSONObject(i);
            // Stake and amount stay as the strings received, with no number parsing or formatting.
            items.add(new RebateDetailItem(detail.optString("name", ""), detail.optString("valid_stake", ""), detail.optString("rebate_amount", "")));
        }
        showList(R.string.aff_rebate_details, new RebateDetailsAdapter(context, items));
    }
}
