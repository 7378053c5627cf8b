/*
 * Builds a simple message dialog entirely in the constructor: it drops the title bar, inflates the
 * message layout and clears the window background. It then fills the title and message views and
 * makes the OK image dismiss the dialog, so the public view fields are set as soon as the object
 * exists.
 */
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
 * Shows a title and a description with an OK button that closes it.
 */
public class MessageDialog extends Dialog {

    public TextView titleTV;
    public TextView messageTV;
    public ImageView okBtn;

    public MessageDialog(Context context, String title, String description) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message2);
        // A transparent window background leaves only the layout's own shape visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleTV = findViewById(R.id.titleTV);
        messageTV = findViewById(R.id.messageTV);
        okBtn = findViewById(R.id.okBtn);
        titleTV.setText(title);
        messageTV.setText(description);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
