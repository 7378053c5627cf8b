package app.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.live.jim.R;

/**
 * Shows a campaign's rules text.
 */
public class RewardInfoDialog extends FullScreenDialog {
    public String info;

    public RewardInfoDialog(Context context, String info) {
        super(context);
        this.info = info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_info);
        ((TextView) findViewById(R.id.infoTV)).setText(info);
        // A null info shows as empty text. Close records the tap, then dismisses.
        findViewById(R.id.closeTV).setOnClickListener(v -> {
            trackClick(v);
            dismiss();
        });
    }
}
