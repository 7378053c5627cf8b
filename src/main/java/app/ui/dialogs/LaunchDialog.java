/*
 * Presents the sign-in details for a game platform that opens outside the app: the platform name
 * from platform_wallet and the game username and password, all read from the results object given
 * at construction. The launch button closes the dialog and passes the url and screen from results
 * to the listener, with the launch type External. The close button only dismisses. Both buttons
 * record the click through ClickTracker first.
 */
package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.misc.ClickTracker;

import com.live.jim.R;

import org.json.JSONObject;

/**
 * Shown when a launch answers an "app" platform: the platform's name and the game account to sign
 * in with; the launch button hands the platform's url to the listener, which opens it outside.
 */
public class LaunchDialog extends FullScreenDialog {
    public LaunchDialogListener listener;
    public JSONObject results;

    public interface LaunchDialogListener {
        void openLaunchUrl(String url, String launchType, String screen);
    }

    public LaunchDialog(Context context, LaunchDialogListener listener, JSONObject results) {
        super(context);
        this.listener = listener;
        this.results = results;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_launch);
        // platform_wallet may be absent, and then the name is left blank instead of failing.
        JSONObject platformWallet = results.optJSONObject("platform_wallet");
        ((TextView) findViewById(R.id.platformNameTV)).setText(platformWallet == null ? "" : platformWallet.optString("name", ""));
        ((TextView) findViewById(R.id.usernameTV)).setText(results.optString("username", ""));
        ((TextView) findViewById(R.id.passwordTV)).setText(results.optString("password", ""));
        findViewById(R.id.launchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.getInstance().track(v);
                // The dialog is dismissed before the listener is called, so it is already closing
                // when the url is opened; listener must be set by the time of the tap.
                dismiss();
                listener.openLaunchUrl(results.optString("url"), "External", results.optString("screen"));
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
