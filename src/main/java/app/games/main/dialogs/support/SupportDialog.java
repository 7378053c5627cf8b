package app.games.main.dialogs.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.games.dialogs.deposit.Country;
import app.ui.dialogs.FullScreenDialog;
import app.ui.misc.ClickTracker;

import com.live.jim.R;
import com.ixvevel.lg.CustomerService.CustomerServiceActivity;

/**
 * The in-place support dialog of countries flagged with useSupportDialog: it asks the player to
 * contact customer service and opens it for the country on request.
 */
public class SupportDialog extends FullScreenDialog {
    /**
     * Read only when contact is tapped, so it must be non-null by then. Because the field is not
     * final, it can be replaced before that tap.
     */
    public Country source;

    public SupportDialog(Context context, Country source) {
        super(context);
        this.source = source;
    }

    /**
     * Both buttons track the tap and dismiss before doing anything else.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_support);
        findViewById(R.id.contactBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.getInstance().track(v);
                dismiss();
                Intent intent = new Intent(context, CustomerServiceActivity.class);
                // The customer service screen gets only the country's code, under the key
                // "selectedCountryCode".
                intent.putExtra("selectedCountryCode", source.code);
                context.startActivity(intent);
            }
        });
        findViewById(R.id.dialog_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.getInstance().track(v);
                dismiss();
            }
        });
    }
}
