/*
 * Turns a JSON array of products excluded from commission into InfoItem rows and shows them in the
 * shared list frame, under the non-commission games title.
 */
package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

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
public class InfoDialog extends ListDialog {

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
        ArrayList<InfoItem> items = new ArrayList<>();
        // Every entry must be a JSON object; a missing name or game_type just gives that row an
        // empty text.
        for (int i = 0; i < infoData.length(); i++) {
            JSONObject product = infoData.optJSONObject(i);
            items.add(new InfoItem(product.optString("name", ""), product.optString("game_type", "")));
        }
        // showList sets the content view, so it runs inside onCreate after all the rows are built.
        showList(R.string.aff_non_commission_games, new InfoListAdapter(context, items));
    }
}
