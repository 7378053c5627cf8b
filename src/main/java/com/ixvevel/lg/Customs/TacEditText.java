package com.ixvevel.lg.Customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-digit code field that first hands every key event to its KeyEventListener, so a backspace
 * on an empty field can move the focus back.
 */
public class TacEditText extends AppCompatEditText {
    public interface KeyEventListener {
        void dispatchKeyEvent(KeyEvent event);
    }

    public KeyEventListener keyEventListener;

    public TacEditText(Context context) {
        super(context);
    }

    public TacEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyEventListener(KeyEventListener listener) {
        this.keyEventListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The listener runs before super, so on a backspace it still sees the field's text as it
        // was.
        if (keyEventListener != null) {
            keyEventListener.dispatchKeyEvent(event);
        }
        // The listener cannot consume the event; the EditText always handles it as well.
        return super.dispatchKeyEvent(event);
    }
}
