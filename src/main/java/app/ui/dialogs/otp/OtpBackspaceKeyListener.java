/*
 * Handles key events for one OTP code field. On a backspace key-down while that field is empty or
 * holds only whitespace, it posts the focus task for the field numbered one lower to a new
 * main-looper Handler, and the task runs 50 ms later. fieldIndex is the field's position as given
 * by the caller.
 */
package app.ui.dialogs.otp;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.ixvevel.lg.Customs.TacEditText;

public final class OtpBackspaceKeyListener implements TacEditText.KeyEventListener {
    public final OtpDialog dialog;
    /**
     * Position of the field counted from 1. Only values 2 to 6 lead to a focus change.
     */
    public final int fieldIndex;

    public final TacEditText field;

    public OtpBackspaceKeyListener(OtpDialog dialog, TacEditText field, int fieldIndex) {
        this.dialog = dialog;
        this.field = field;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public final void dispatchKeyEvent(KeyEvent event) {
        // Backspace on an empty field moves the focus to the previous field
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DEL == event.getKeyCode()
                && field.getText().toString().trim().length() == 0) {
            // Index 1 and any value outside 2 to 6 post nothing. For example, index 4 posts
            // FocusThirdFieldTask, which focuses otpField3.
            if (fieldIndex == 2) {
                new Handler(Looper.getMainLooper()).postDelayed(new FocusFirstFieldTask(dialog), 50L);
            } else if (fieldIndex == 3) {
                new Handler(Looper.getMainLooper()).postDelayed(new FocusSecondFieldTask(dialog), 50L);
            } else if (fieldIndex == 4) {
                new Handler(Looper.getMainLooper()).postDelayed(new FocusThirdFieldTask(dialog), 50L);
            } else if (fieldIndex == 5) {
                new Handler(Looper.getMainLooper()).postDelayed(new FocusFourthFieldTask(dialog), 50L);
            } else if (fieldIndex == 6) {
                new Handler(Looper.getMainLooper()).postDelayed(new FocusFifthFieldTask(dialog), 50L);
            }
        }
    }
}
