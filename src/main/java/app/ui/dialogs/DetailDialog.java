/*
 * Shows one VIP level's detail: the title is the detail object's name, and the list rows come from
 * its detail array through VipContentAdapter. The VipLevel screen serves both as the dialog's
 * Context and as the adapter's second argument.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import app.bankcard.VipContentAdapter;

import com.ixvevel.lg.PersonalInfo.VipLevel;
import com.live.jim.R;

import org.json.JSONObject;

/**
 * Shows one VIP level: its name and its label/value details.
 */
public class DetailDialog extends Dialog {

    public VipLevel vipLevel;
    public JSONObject detail;

    public DetailDialog(VipLevel vipLevel, JSONObject detail) {
        // The VipLevel screen is passed to Dialog as its Context, so it must be a Context and must
        // still be alive while the dialog is shown.
        super(vipLevel);
        this.vipLevel = vipLevel;
        this.detail = detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip_detail);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.detailTitleTV)).setText(detail.optString("name"));
        ((ListView) findViewById(R.id.detailLV)).setAdapter(new VipContentAdapter(detail.optJSONArray("detail"), vipLevel));
        findViewById(R.id.detailCloseIV).setOnClickListener(v -> dismiss());
    }
}
