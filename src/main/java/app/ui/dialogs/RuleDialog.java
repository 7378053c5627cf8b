package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.rebate.NonRebateGameAdapter;
import app.rebate.NonRebateGameItem;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rebate rule: lists the games that earn no rebate, one name and game type per row.
 */
public class RuleDialog extends ListDialog {

    public Context context;
    public JSONArray excludedProducts;

    public RuleDialog(@NonNull Context context, JSONArray excludedProducts) {
        super(context);
        this.context = context;
        this.excludedProducts = excludedProducts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<NonRebateGameItem> items = new ArrayList<>();
        // An empty array gives an empty list. Each element is read as an object, and a missing
        // name or game_type shows as an empty string.
        for (int i = 0; i < excludedProducts.length(); i++) {
            JSONObject product = excludedProducts.optJSONObject(i);
            items.add(new NonRebateGameItem(product.optString("name", ""), product.optString("game_type", "")));
        }
        // Runs after super.onCreate. showList sets the content itself.
        showList(R.string.aff_non_rebate_games, new NonRebateGameAdapter(context, items));
    }
}
