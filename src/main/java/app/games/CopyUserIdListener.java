package app.games;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.MainActivity;
import com.live.jim.R;

/**
 * The header's copy button: puts the member's user id on the clipboard.
 */
public final class CopyUserIdListener implements View.OnClickListener {
    public final MainActivity activity;

    public CopyUserIdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.getInstance().track(view);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the id exactly as the header shows it; "user_id" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("user_id", activity.binding.userIDTV.getText()));
        // The success form of the two-second notice.
        AppUtils.getInstance().showToast(activity, true, activity.getResources().getString(R.string.user_id_copied));
    }
}
