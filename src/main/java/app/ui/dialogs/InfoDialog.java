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

import app.affiliate.InfoItem;
import app.affiliate.InfoListAdapter;

import com.live.jim.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the products excluded from commission, one name and game type per row.
 */
public class InfoDialog extends Dialog {

    public Context context;
    public JSONArray infoData;

    public InfoDialog(@NonNull Context context, JSONArray infoData) {
        super(context);
        this.context = context;
        this.infoData = infoData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.aff_non_commission_games);
        ArrayList<InfoItem> items = new ArrayList<>();
        for (int i = 0; i < infoData.length(); i++) {
            JSONObject product = infoData.optJSONObject(i);
            items.add(new InfoItem(product.optString("name", ""), product.optString("game_type", "")));
        }
        ((ListView) findViewById(R.id.dialogLV)).setAdapter(new InfoListAdapter(context, items));
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
    }
}
