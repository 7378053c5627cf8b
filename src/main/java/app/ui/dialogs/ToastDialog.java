package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jim.R;

/**
 * A short notice shown over the screen without dimming it; whoever shows it dismisses it after a
 * moment. success picks the tick or the warning icon; an info notice shows no icon.
 */
public class ToastDialog extends Dialog {

    /**
     * Public so the caller can change the text or icon after building the notice.
     */
    public TextView messageTV;
    public ImageView iconIV;

    public ToastDialog(Context context, String message, boolean success, boolean info) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_toast);
        // The transparent window background leaves only the layout's own shape visible around the
        // message.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the dim keeps the screen behind fully visible while the notice shows.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        messageTV = findViewById(R.id.toastMessage);
        iconIV = findViewById(R.id.toastIcon);
        messageTV.setText(message);
        // An info notice removes the icon from the layout (GONE) rather than hiding it, so the
        // message takes its space; success is ignored then.
        if (info) {
            iconIV.setVisibility(View.GONE);
        } else {
            iconIV.setImageResource(success ? R.drawable.ic_toast_success : R.drawable.ic_toast_fail);
        }
    }
}
