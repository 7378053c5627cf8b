package app.bankcard;

import android.view.View;

import app.ui.dialogs.DetailDialog;

import com.ixvevel.lg.AppDelegate;
import com.ixvevel.lg.PersonalInfo.VipLevel;

import app.ui.misc.ClickTracker;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Opens the detail dialog for the current VIP level's row, then dismisses the loading dialog held
 * by the adapter.
 */
public final class CurrentLevelInfoClickListener implements View.OnClickListener{
    /**
     * Supplies both the dialog's owner, through its listener, and the loading dialog that is
     * dismissed afterwards.
     */
    public final VipLevelAdapter adapter;
    /**
     * Handed to DetailDialog as it is at tap time.
     */
    public final JSONObject detail;
    /**
     * Stored but not used in onClick.
     */
    public final int position;

    public CurrentLevelInfoClickListener(VipLevelAdapter adapter, JSONObject detail, int position) {
        this.adapter = adapter;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final VipLevelAdapter vipLevelAdapter = this.adapter;
        JSONObject jSONObject = this.detail;
        // Only the adapter is checked; a null detail goes straight into the dialog.
        Objects.requireNonNull(vipLevelAdapter);
        // Tracking and the sound happen before the dialog is built, so they still run if the cast
        // throws.
        ClickTracker.getInstance().track(view);
        // The sound is played through AppDelegate, not through a screen.
        AppDelegate.playSound("click");
        // The cast assumes the adapter's listener is a VipLevel screen; any other listener throws
        // ClassCastException.
        new DetailDialog((VipLevel) vipLevelAdapter.listener, jSONObject).show();
        // The detail dialog is shown before the loading dialog is dismissed.
        vipLevelAdapter.loadingDialog.dismiss();
    }
}
