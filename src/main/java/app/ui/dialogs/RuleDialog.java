package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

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
public class RuleDialog extends Dialog {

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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.aff_non_rebate_games);
        ArrayList<NonRebateGameItem> items = new ArrayList<>();
        for (int i = 0; i < excludedProducts.length(); i++) {
            JSONObject product = excludedProducts.optJSONObject(i);
            items.add(new NonRebateGameItem(product.optString("name", ""), product.optString("game_type", "")));
        }
        ((ListView) findViewById(R.id.dialogLV)).setAdapter(new NonRebateGameAdapter(context, items));
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
    }
}
