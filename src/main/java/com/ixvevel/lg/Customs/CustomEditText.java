/*
 * Reports which compound drawable a tap lands on, so an icon inside the field can act as a button.
 * onTouchEvent looks only at the finger-up event and tests the right, left, top and bottom
 * drawables in that order against strips along the view's edges. The first strip that matches is
 * passed to the listener and the event is consumed. Any other touch, or any touch when no listener
 * is set, goes to the normal EditText handling.
 */
package com.ixvevel.lg.Customs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports a tap on one of its compound drawables to a DrawableClickListener.
 */
public class CustomEditText extends AppCompatEditText {

    public interface DrawableClickListener {
        enum DrawableSide { TOP, BOTTOM, LEFT, RIGHT }

        void onDrawableClick(DrawableSide target);
    }

    /**
     * Stays null until setDrawableClickListener or a direct assignment; while null, no hit testing
     * is done at all.
     */
    public DrawableClickListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move events always reach the base class; only the up event can be taken here.
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // getCompoundDrawables is ordered left, top, right, bottom
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            int y = (int) event.getY();
            DrawableClickListener.DrawableSide side = null;
            // The right strip runs from the drawable's left edge through the right padding to the
            // view's edge. For example, width 400, right padding 16 and a 48-wide drawable give x
            // >= 336. Right is tested first, so a tap in a corner shared with the top or bottom
            // strip reports RIGHT.
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                side = DrawableClickListener.DrawableSide.RIGHT;
            } else if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                // The left strip is the left padding plus the drawable width, for example 16 + 48
                // gives x <= 64.
                side = DrawableClickListener.DrawableSide.LEFT;
            } else if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
                side = DrawableClickListener.DrawableSide.TOP;
            } else if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                side = DrawableClickListener.DrawableSide.BOTTOM;
            }
            // No side means the tap was on the text area, so it falls through to the base class.
            if (side != null) {
                clickListener.onDrawableClick(side);
                // Returning true consumes this up event, so the base class does not see it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
