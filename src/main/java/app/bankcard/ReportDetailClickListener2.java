package app.bankcard;

import android.view.View;

import app.ui.dialogs.DetailDialog;

import com.ixvevel.lg.AppDelegate;
import com.ixvevel.lg.PersonalInfo.VipLevel;

import app.ui.misc.ClickTracker;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Same behaviour as ReportDetailClickListener: opens the detail dialog for one report entry, then
 * dismisses the callback held by the adapter.
 */
public final class ReportDetailClickListener2 implements View.OnClickListener {
    public final VipLevelAdapter holder;
    public final JSONObject detail;
    /**
     * Stored but not used in onClick.
     */
    public final int position;

    public ReportDetailClickListener2(final VipLevelAdapter holder, final JSONObject detail, final int position) {
        this.holder = holder;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final VipLevelAdapter holder = this.holder;
        final JSONObject detail = this.detail;
        // Only the adapter is checked; a null detail goes straight into the dialog.
        Objects.requireNonNull(holder);
        ClickTracker.getInstance().track(view);
        AppDelegate.playSound("click");
        // The cast assumes the adapter's listener is a VipLevel screen; any other listener throws
        // ClassCastException.
        final DetailDialog detailDialog = new DetailDialog((VipLevel) holder.listener, detail);
        detailDialog.show();
        // The dialog is shown first, then the adapter's callback is dismissed.
        holder.callback.dismiss();
    }
}
