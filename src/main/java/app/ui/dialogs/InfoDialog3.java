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

import app.rebate.RebateDetailItem;
import app.rebate.RebateDetailsAdapter;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one payout row's details: per game, its valid stake and rebate amount.
 */
public class InfoDialog3 extends Dialog {

    public Context context;
    public JSONArray details;

    public InfoDialog3(@NonNull Context context, JSONArray details) {
        super(context);
        this.context = context;
        this.details = details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.aff_rebate_details);
        ArrayList<RebateDetailItem> items = new ArrayList<>();
        for (int i = 0; i < details.length(); i++) {
            JSONObject detail = details.optJSONObject(i);
            items.add(new RebateDetailItem(detail.optString("name", ""), detail.optString("valid_stake", ""), detail.optString("rebate_amount", "")));
        }
        ((ListView) findViewById(R.id.dialogLV)).setAdapter(new RebateDetailsAdapter(context, items));
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
    }
}
