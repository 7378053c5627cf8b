package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jim.R;

/**
 * A titled message with an OK button (and a Cancel button when asked for). OK calls the listener,
 * if any, and closes the dialog; callers react to the close with an OnDismissListener. The
 * maintenance form has no button and cannot be closed.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogListener {
        void onConfirm();
    }

    public TextView titleTV;
    public TextView messageTV;
    public ImageView okBtn;
    public ImageView cancelBtn;
    public ConfirmDialogListener listener;

    /**
     * Maintenance notice: with isMaintenance true it shows no button and ignores Back and outside
     * touches, so the app stays on it.
     */
    public ConfirmDialog(Context context, boolean isMaintenance, String title, String message) {
        // Cancel is hidden and cancelable is already false, so hiding OK leaves no way to close
        // the dialog.
        this(context, title, message, false, (ConfirmDialogListener) null);
        if (isMaintenance) {
            okBtn.setVisibility(View.GONE);
        }
    }

    public ConfirmDialog(Context context, String title, String message, boolean showCancel) {
        this(context, title, message, showCancel, (ConfirmDialogListener) null);
    }

    /**
     * Like the listener form, but Back and outside touches also close the dialog when cancelable.
     */
    public ConfirmDialog(Context context, String title, String message, boolean showCancel, boolean cancelable) {
        // Must follow the chained constructor, which sets cancelable to false; called earlier,
        // this would be overwritten.
        this(context, title, message, showCancel, (ConfirmDialogListener) null);
        setCancelable(cancelable);
    }

    public ConfirmDialog(Context context, String title, String message, boolean showCancel, ConfirmDialogListener listener) {
        super(context);
        this.listener = listener;
        // The content is set here, not in onCreate, so callers can reach the views before show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message2);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the buttons close this form by default; Back and outside touches are ignored.
        setCancelable(false);
        titleTV = findViewById(R.id.titleTV);
        messageTV = findViewById(R.id.messageTV);
        okBtn = findViewById(R.id.okBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        titleTV.setText(title);
        messageTV.setText(message);
        cancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null for every form but the listener constructor; OK then only
                // closes the dialog.
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onConfirm();
                }
                // onConfirm runs while the dialog is still showing, so it runs before any
                // OnDismissListener.
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the listener; a dismiss listener alone can't tell OK from
                // Cancel.
                dismiss();
            }
        });
    }
}
