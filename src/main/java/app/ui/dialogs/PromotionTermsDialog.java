/*
 * Shows the title and content strings of a JSON terms object. Unlike a constructor-built dialog,
 * the layout is built in onCreate, so details is read only when the dialog is first shown. A
 * missing key shows as empty text rather than failing.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jim.R;

import org.json.JSONObject;

/**
 * Shows a promotion's terms and conditions (its "tnc" object): the title and the content.
 */
public class PromotionTermsDialog extends Dialog {

    /**
     * Read without a null check in onCreate, so it must be set before the dialog is shown.
     */
    public JSONObject details;

    public PromotionTermsDialog(@NonNull Context context, JSONObject details) {
        super(context);
        this.details = details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info2);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.titleTV)).setText(details.optString("title", ""));
        ((TextView) findViewById(R.id.contentTV)).setText(details.optString("content", ""));
        // The close view only dismisses the dialog; nothing is reported back to the opener.
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
    }
}
