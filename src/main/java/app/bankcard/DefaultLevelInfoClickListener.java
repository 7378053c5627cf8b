package app.bankcard;

import android.view.View;

import app.ui.dialogs.DetailDialog;

import com.ixvevel.lg.AppDelegate;
import com.ixvevel.lg.PersonalInfo.VipLevel;

import app.ui.misc.ClickTracker;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Same behaviour as CurrentLevelInfoClickListener, for the rows of the other VIP levels: opens the
 * detail dialog for one level, then dismisses the loading dialog held by the adapter.
 */
public final class DefaultLevelInfoClickListener implements View.OnClickListener {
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

    public DefaultLevelInfoClickListener(final VipLevelAdapter adapter, final JSONObject detail, final int position) {
        this.adapter = adapter;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final VipLevelAdapter adapter = this.adapter;
        final JSONObject detail = this.detail;
        // Only the adapter is checked; a null detail goes straight into the dialog.
        Objects.requireNonNull(adapter);
        // Tracking and the sound happen before the dialog is built, so they still run if the cast
        // throws.
        ClickTracker.getInstance().track(view);
        AppDelegate.playSound("click");
        // The cast assumes the adapter's listener is a VipLevel screen; any other listener throws
        // ClassCastException.
        final DetailDialog detailDialog = new DetailDialog((VipLevel) adapter.listener, detail);
        // If show throws, the dismiss below never runs and the loading dialog stays up.
        detailDialog.show();
        // The dialog is shown first, then the adapter's loading dialog is dismissed.
        adapter.loadingDialog.dismiss();
    }
}
