/*
 * Draws one line of text, in white, anti-aliased and left-aligned, as a Drawable whose alpha and
 * color filter are passed straight to its Paint.
 */
package app.ui.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.live.jim.R;

public class TextWatermarkDrawable extends Drawable {

    public final Paint paint;
    public final String text;
    public final Context context;

    public TextWatermarkDrawable(String text, Context context) {
        this.text = text;
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Text size comes from the _8sdp dimension, converted to whole pixels.
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._8sdp));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void draw(Canvas canvas) {
        // Text starts at x 0 with its baseline at the _3sdp height, measured from the canvas
        // origin rather than from getBounds.
        canvas.drawText(text, 0, context.getResources().getDimensionPixelSize(R.dimen._3sdp), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, so whatever lies behind the drawable stays visible.
        return PixelFormat.TRANSLUCENT;
    }
}
